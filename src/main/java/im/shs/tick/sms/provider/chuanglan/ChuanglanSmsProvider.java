/*
 * Posts account, password, comma-joined phones and a msg made of the sign name in 【】 followed by
 * the rendered template, e.g. sign S with "Code ${code}" and code=1 gives 【S】Code 1.
 */
package im.shs.tick.sms.provider.chuanglan;

import im.shs.tick.sms.provider.HttpSmsProvider;

import java.util.Map;

public class ChuanglanSmsProvider extends HttpSmsProvider {
    public ChuanglanSmsProvider(ChuanglanSmsProperties properties) {
        super(properties.getUrl(), param -> Map.of("account", properties.getAccount(), "password", properties.getPassword(),
                "phone", String.join(",", param.getMobiles()), "msg", "【" + param.getSignName() + "】" + content(param)));
    }
}

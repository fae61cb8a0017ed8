/*
 * Posts account, password, comma-joined phones, sign name and the rendered template text as
 * separate fields; Map.of throws if any of these values is null.
 */
package im.shs.tick.sms.provider.mohe;

import im.shs.tick.sms.provider.HttpSmsProvider;

import java.util.Map;

public class MoheSmsProvider extends HttpSmsProvider {
    public MoheSmsProvider(MoheSmsProperties properties) {
        super(properties.getUrl(), param -> Map.of("account", properties.getAccount(), "password", properties.getPassword(),
                "phone", String.join(",", param.getMobiles()), "signName", param.getSignName(), "content", content(param)));
    }
}

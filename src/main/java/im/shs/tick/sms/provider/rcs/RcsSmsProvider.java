/*
 * Posts account, password, comma-joined phones, sign name, template code and the raw params map as
 * templateParam, so templateContent is never rendered or sent here.
 */
package im.shs.tick.sms.provider.rcs;

import im.shs.tick.sms.provider.HttpSmsProvider;

import java.util.Map;

public class RcsSmsProvider extends HttpSmsProvider {
    public RcsSmsProvider(RcsSmsProperties properties) {
        super(properties.getUrl(), param -> Map.of("account", properties.getAccount(), "password", properties.getPassword(),
                "phone", String.join(",", param.getMobiles()), "signName", param.getSignName(),
                "templateCode", param.getTemplateCode(), "templateParam", param.getParams()));
    }
}

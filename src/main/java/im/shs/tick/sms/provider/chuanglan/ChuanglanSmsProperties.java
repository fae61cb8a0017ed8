/*
 * Gateway url, account and password for Chuanglan, bound from the
 * tick.config.sms.providers.chuanglan settings and read by ChuanglanSmsProvider.
 */
package im.shs.tick.sms.provider.chuanglan;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties(prefix = "tick.config.sms.providers.chuanglan")
public class ChuanglanSmsProperties {
    private String url;
    private String account;
    private String password;
}

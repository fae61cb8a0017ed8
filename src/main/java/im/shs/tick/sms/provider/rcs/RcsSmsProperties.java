/*
 * Gateway url, account and password for RCS, bound from the tick.config.sms.providers.rcs
 * settings.
 */
package im.shs.tick.sms.provider.rcs;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties(prefix = "tick.config.sms.providers.rcs")
public class RcsSmsProperties {
    private String url;
    private String account;
    private String password;
}

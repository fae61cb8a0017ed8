/*
 * Binds settings under tick.config.sms: a master switch, the default provider, a fallback
 * signature and per-provider key/value maps.
 */
package im.shs.tick.sms.common;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties(prefix = "tick.config.sms")
public class SmsProperties {
    /**
     * When false, SmsExchanger.exchange returns false at once, touching neither Redis nor any
     * provider.
     */
    private boolean enable = true;
    private SmsProviderType defaultSms = SmsProviderType.chuanglan;
    private String signName;
    private Map<SmsProviderType, Map<String, String>> providers = new HashMap<>();
}

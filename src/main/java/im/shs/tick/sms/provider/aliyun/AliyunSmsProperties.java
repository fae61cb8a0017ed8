/*
 * Aliyun access key pair and SMS endpoint, bound from the tick.config.sms.providers.aliyun
 * settings; the endpoint has a default value.
 */
package im.shs.tick.sms.provider.aliyun;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties(prefix = "tick.config.sms.providers.aliyun")
public class AliyunSmsProperties {
    private String accessKeyId;
    private String accessKeySecret;
    private String endpoint = "dysmsapi.aliyuncs.com";
}

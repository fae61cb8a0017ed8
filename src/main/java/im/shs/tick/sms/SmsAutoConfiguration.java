/*
 * Registers one SmsProvider bean for each of four SMS services, each built from its own properties
 * bean. A provider is created only when its class is on the classpath, a properties bean of the
 * matching type exists, and no bean of the same name is already defined, so an application can
 * replace any of them. Each bean name comes from its method name and equals the name held by the
 * matching SmsProviderType constant, which is the key SmsExchanger uses in its injected map.
 */
package im.shs.tick.sms;

import im.shs.tick.sms.provider.SmsProvider;
import im.shs.tick.sms.provider.aliyun.AliyunSmsProperties;
import im.shs.tick.sms.provider.aliyun.AliyunSmsProvider;
import im.shs.tick.sms.provider.chuanglan.ChuanglanSmsProperties;
import im.shs.tick.sms.provider.chuanglan.ChuanglanSmsProvider;
import im.shs.tick.sms.provider.mohe.MoheSmsProperties;
import im.shs.tick.sms.provider.mohe.MoheSmsProvider;
import im.shs.tick.sms.provider.rcs.RcsSmsProperties;
import im.shs.tick.sms.provider.rcs.RcsSmsProvider;

import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@ComponentScan("im.shs.tick.sms")
public class SmsAutoConfiguration {
    /**
     * Renaming this method renames the bean and breaks lookup through SmsProviderType.chuanglan.
     */
    @Bean
    @ConditionalOnClass(ChuanglanSmsProvider.class)
    @ConditionalOnMissingBean(name = "chuanglanSmsProvider")
    @ConditionalOnBean(ChuanglanSmsProperties.class)
    public SmsProvider chuanglanSmsProvider(ChuanglanSmsProperties chuanglanSmsProperties) {
        return new ChuanglanSmsProvider(chuanglanSmsProperties);
    }

    @Bean
    @ConditionalOnClass(AliyunSmsProvider.class)
    @ConditionalOnMissingBean(name = "aliyunSmsProvider")
    @ConditionalOnBean(AliyunSmsProperties.class)
    public SmsProvider aliyunSmsProvider(AliyunSmsProperties aliyunSmsProperties) {
        return new AliyunSmsProvider(aliyunSmsProperties);
    }

    @Bean
    @ConditionalOnClass(MoheSmsProvider.class)
    @ConditionalOnMissingBean(name = "moheSmsProvider")
    @ConditionalOnBean(MoheSmsProperties.class)
    public SmsProvider moheSmsProvider(MoheSmsProperties moheSmsProperties) {
        return new MoheSmsProvider(moheSmsProperties);
    }

    @Bean
    @ConditionalOnClass(RcsSmsProvider.class)
    @ConditionalOnMissingBean(name = "rcsSmsProvider")
    @ConditionalOnBean(RcsSmsProperties.class)
    public SmsProvider rcsSmsProvider(RcsSmsProperties rcsSmsProperties) {
        return new RcsSmsProvider(rcsSmsProperties);
    }
}

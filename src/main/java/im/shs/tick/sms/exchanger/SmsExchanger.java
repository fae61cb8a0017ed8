/*
 * Sends SMS through a chosen provider after throttling each recipient with a Redis counter. At
 * startup init picks the default provider out of the injected bean-name-to-provider map. exchange
 * then checks the enable flag, counts one attempt per mobile inside a one-minute Redis window,
 * fills in the configured signature when the request has none, and dispatches to the request's
 * provider or the default. sendSms only delegates to exchange.
 */
package im.shs.tick.sms.exchanger;

import im.shs.tick.core.utils.StringUtil;
import im.shs.tick.sms.SmsAutoConfiguration;
import im.shs.tick.sms.common.Exchanger;
import im.shs.tick.sms.common.SmsParam;
import im.shs.tick.sms.common.SmsProperties;
import im.shs.tick.sms.common.SmsResult;
import im.shs.tick.sms.common.SmsService;
import im.shs.tick.sms.provider.SmsProvider;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
@AutoConfigureAfter(SmsAutoConfiguration.class)
public class SmsExchanger implements Exchanger<SmsParam>, SmsService {
    private static final Logger log = LoggerFactory.getLogger(SmsExchanger.class);
    private static final String SUFFIX = "SmsProvider";
    private static final String SMS_NOTIFY_COUNTER_CACHE = "sms_counter";
    private SmsProvider smsProvider;
    @Autowired
    private SmsProperties smsProperties;
    @Autowired(required = false)
    private Map<String, SmsProvider> smsProviders;
    @Autowired
    private StringRedisTemplate redisTemplate;
    private Long limitOfOneMinutes;
    private String signName;

    @PostConstruct
    private void init() {
        // Fixed cap: counts 1 to 20 within a window pass, and the 21st attempt for a mobile is
        // rejected.
        this.limitOfOneMinutes = 20L;
        this.signName = this.smsProperties.getSignName();
        // The map is null when no SmsProvider bean exists, so the default stays null and exchange
        // fails its assertion.
        if (null != smsProviders) {
            this.smsProvider = this.smsProviders.get(this.smsProperties.getDefaultSms().getProviderName());
        }
    }

    private String getCacheKey(String phoneNumber) {
        return SMS_NOTIFY_COUNTER_CACHE + ":" + phoneNumber;
    }

    @Override
    public boolean exchange(SmsParam param) {
        if (!smsProperties.isEnable()) {
            return false;
        }
        Assert.notNull(smsProviders, "短信接口没有初始化");
        Assert.notNull(smsProvider, "短信接口没有配置默认短信");
        // Each mobile is counted before anything is sent, so a rejection leaves earlier mobiles in
        // the list already counted, and attempts count even if the provider then fails.
        for (String mobile : param.getMobiles()) {
            String cacheKey = getCacheKey(mobile);
            // per-mobile send counter; the first send in a window starts its expiry
            Long currentTimes = redisTemplate.opsForValue().increment(cacheKey);
            // Only the first increment sets the expiry, so the window runs one minute from the
            // first attempt rather than sliding with each attempt.
            if (null == currentTimes || currentTimes.compareTo(1L) == 0) {
                redisTemplate.expire(cacheKey, 1, TimeUnit.MINUTES);
            } else if (currentTimes.compareTo(limitOfOneMinutes) > 0) {
                log.error("Sms notify was rejected, mobile：{} is exceed limit", mobile);
                return false;
            }
        }
        if (StringUtil.isEmpty(param.getSignName())) {
            param.setSignName(this.signName);
        }
        Assert.notNull(param.getSignName(), "短信签名不能为空");
        // A per-request provider overrides the default and is looked up by its enum's bean name.
        SmsResult result = (null == param.getProvider() ? smsProvider : smsProviders.get(param.getProvider().getProviderName())).send(param);
        return result.isSuccess();
    }

    @Override
    public void sendSms(SmsParam smsParam) {
        exchange(smsParam);
    }
}

/*
 * Integration test of SmsExchanger against the configured gateways and Redis. Every sms_counter:*
 * key is deleted before each test so that counts from earlier runs don't carry over, and the Mohe
 * provider bean is spied to count its sends.
 */
package example;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import im.shs.tick.sms.common.*;
import im.shs.tick.sms.exchanger.SmsExchanger;
import im.shs.tick.sms.provider.SmsProvider;

import java.util.List;

import org.junit.jupiter.api.*;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.data.redis.core.StringRedisTemplate;

@SpringBootTest
class SmsExchangerTest {
    @Autowired
    SmsExchanger smsExchanger;
    @Autowired
    StringRedisTemplate redisTemplate;
    @SpyBean(name = "moheSmsProvider")
    SmsProvider mohe;
    SmsParam param = SmsApplication.param("", "13800138000,13900139000", "Code ${code}", "code=1");

    @BeforeEach
    void clearCounters() {
        redisTemplate.delete(redisTemplate.keys("sms_counter:*"));
    }

    @Test
    void sendsThroughEachGateway() {
        // Each gateway must accept two valid numbers and reject the malformed "12345", so Mohe is
        // sent to twice.
        for (SmsProviderType gateway : SmsProviderType.values()) {
            param.setProvider(gateway);
            param.setMobiles(List.of("13800138000", "13900139000"));
            assertTrue(smsExchanger.exchange(param));
            param.setMobiles(List.of("12345"));
            assertFalse(smsExchanger.exchange(param));
        }
        verify(mohe, times(2)).send(param);
    }

    @Test
    void sendsTwentyAMinuteWhileEnabled(@Autowired SmsService smsService, @Autowired SmsProperties smsProperties) {
        // Exchange must report failure while sending is disabled.
        smsProperties.setEnable(false);
        assertFalse(smsExchanger.exchange(param));
        smsProperties.setEnable(true);
        smsService.sendSms(param);
        // The sendSms call plus these 19 exchanges make 20 sends; a 21st, even to only one of
        // those numbers, is refused.
        for (int i = 1; i < 20; i++) {
            assertTrue(smsExchanger.exchange(param));
        }
        param.setMobiles(List.of("13900139000"));
        assertFalse(smsExchanger.exchange(param));
    }
}

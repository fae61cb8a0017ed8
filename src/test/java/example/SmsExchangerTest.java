package example;

import static org.junit.jupiter.api.Assertions.*;

import im.shs.tick.sms.common.*;
import im.shs.tick.sms.exchanger.SmsExchanger;

import java.util.List;

import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

@SpringBootTest
class SmsExchangerTest {
    @Autowired
    SmsExchanger smsExchanger;
    @Autowired
    StringRedisTemplate redisTemplate;
    SmsParam param = SmsApplication.param("", "13800138000,13900139000", "Code ${code}", "code=1");

    @BeforeEach
    void clearCounters() {
        redisTemplate.delete(redisTemplate.keys("sms_counter:*"));
    }

    @ParameterizedTest
    @EnumSource(SmsProviderType.class)
    void sendsThroughEachGateway(SmsProviderType gateway) {
        param.setProvider(gateway);
        assertTrue(smsExchanger.exchange(param));
        param.setMobiles(List.of("13800138000", "12345"));
        assertFalse(smsExchanger.exchange(param));
    }

    @Test
    void sendsTwentyAMinuteWhileEnabled(@Autowired SmsService smsService, @Autowired SmsProtites smsProtites) {
        smsProtites.setEnable(false);
        assertFalse(smsExchanger.exchange(param));
        smsProtites.setEnable(true);
        smsService.sendSms(param);
        for (int i = 1; i < 20; i++) {
            assertTrue(smsExchanger.exchange(param));
        }
        assertFalse(smsExchanger.exchange(param));
    }
}

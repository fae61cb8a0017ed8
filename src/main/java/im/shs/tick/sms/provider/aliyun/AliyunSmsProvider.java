/*
 * Sends an SMS through the Aliyun SDK. It builds a SendSmsRequest from the message, signs in with
 * the configured key pair in the cn-hangzhou region, and counts the send as successful only when
 * the response code is "OK". Templates are named by code here, so templateContent is not used.
 */
package im.shs.tick.sms.provider.aliyun;

import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsRequest;
import com.aliyuncs.profile.DefaultProfile;
import com.fasterxml.jackson.databind.ObjectMapper;
import im.shs.tick.sms.common.SmsParam;
import im.shs.tick.sms.common.SmsResult;
import im.shs.tick.sms.provider.SmsProvider;

import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;

@RequiredArgsConstructor
public class AliyunSmsProvider implements SmsProvider {
    private final AliyunSmsProperties properties;

    @Override
    @SneakyThrows
    public SmsResult send(SmsParam param) {
        SendSmsRequest request = new SendSmsRequest();
        request.setSysEndpoint(properties.getEndpoint());
        // Every recipient goes into one request as a comma-separated list.
        request.setPhoneNumbers(String.join(",", param.getMobiles()));
        request.setSignName(param.getSignName());
        request.setTemplateCode(param.getTemplateCode());
        // Params are sent as a JSON object, e.g. code=1 becomes {"code":"1"}; @SneakyThrows lets
        // the checked Jackson and SDK exceptions escape undeclared.
        request.setTemplateParam(new ObjectMapper().writeValueAsString(param.getParams()));
        return new SmsResult("OK".equals(new DefaultAcsClient(DefaultProfile.getProfile("cn-hangzhou",
                properties.getAccessKeyId(), properties.getAccessKeySecret())).getAcsResponse(request).getCode()));
    }
}

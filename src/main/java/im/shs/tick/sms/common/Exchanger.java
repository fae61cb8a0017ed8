/*
 * Contract for handing an SmsParam to a sender and reporting success as a boolean.
 */
package im.shs.tick.sms.common;

public interface Exchanger<T extends SmsParam> {
    boolean exchange(T param);
}

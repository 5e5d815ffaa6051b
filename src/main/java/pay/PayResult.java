/*
 * Payment result whose status and memo start as empty strings rather than null.
 */
package pay;

public final class PayResult {
    public String resultStatus = "";
    public String memo = "";
}

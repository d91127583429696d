/*
 * checkOk starts true, so a result that is never changed reports a passed check. reCalObj stays
 * null until it is set.
 */
package kd.fi.cas.business.balancemodel.check;

import kd.fi.cas.business.balancemodel.calculate.dto.RequestBalanceParameter;

/**
 * 余额检查结果：不一致时 checkOk 为 false，reCalObj 为需要重算的账户
 */
public class BalanceCheckResult {
    private boolean checkOk = true;
    private RequestBalanceParameter reCalObj;

    public boolean isCheckOk() {
        return checkOk;
    }

    public void setCheckOk(boolean checkOk) {
        this.checkOk = checkOk;
    }

    public RequestBalanceParameter getReCalObj() {
        return reCalObj;
    }

    public void setReCalObj(RequestBalanceParameter reCalObj) {
        this.reCalObj = reCalObj;
    }
}

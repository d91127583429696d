/*
 * Holds four id sets for a capital report: orgs, cash accounts, bank accounts and currencies. Each
 * set is null until its setter is called. The getters return the stored set itself, so callers
 * share it and can change it.
 */
package kd.fi.cas.business.capitalreport.service.pojo;

import java.util.Set;

/**
 * 资金报表数据中出现的组织、现金账户、银行账户与币别id
 */
public class CapitalDataPojo {
	private Set<Long> orgIds;
	private Set<Long> cashAcctIds;
	private Set<Long> bankAcctIds;
	private Set<Long> currencyIds;

	public Set<Long> getOrgIds() {
		return orgIds;
	}

	public void setOrgIds(Set<Long> orgIds) {
		this.orgIds = orgIds;
	}

	public Set<Long> getCashAcctIds() {
		return cashAcctIds;
	}

	public void setCashAcctIds(Set<Long> cashAcctIds) {
		this.cashAcctIds = cashAcctIds;
	}

	public Set<Long> getBankAcctIds() {
		return bankAcctIds;
	}

	public void setBankAcctIds(Set<Long> bankAcctIds) {
		this.bankAcctIds = bankAcctIds;
	}

	public Set<Long> getCurrencyIds() {
		return currencyIds;
	}

	public void setCurrencyIds(Set<Long> currencyIds) {
		this.currencyIds = currencyIds;
	}
}

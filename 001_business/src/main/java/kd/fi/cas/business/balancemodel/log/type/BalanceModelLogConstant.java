/*
 * Constants shared by the balance-model log: a database route, a batch size, a log prefix, column
 * aliases for reading source bills, and ordered column lists for writing log rows. The SELFIELDS
 * strings rename each source field to the aliases held in BILLID through PERIOD. Rows read from
 * the three bill layouts therefore share one column set.
 */
package kd.fi.cas.business.balancemodel.log.type;

import java.util.Arrays;
import java.util.List;

import kd.bos.db.DBRoute;
import kd.fi.cas.consts.DBRouteConst;

public class BalanceModelLogConstant {
	
	public static final DBRoute dbRoute = DBRouteConst.cas;
	
	public static final int SQLBATCH = 10000;
	
	public static final String LOGTIP = "casBalanceModelLog:";
	
	public static final String BILLID = "billid";
	public static final String BILLNO = "billno";
	public static final String ORGID = "orgid";
	public static final String ACCTID = "acctid";
	public static final String CURRENCYID = "currencyid";
	public static final String DEBITAMOUNT = "debitamount";
	public static final String CREDITAMOUNT = "creditamount";
	public static final String BIZDATE = "bizdate";
	public static final String PERIOD = "period";
	/**
	 * Unlike the other keys, this value is mixed case, so any lookup must use reSetPeriod exactly
	 * as written.
	 */
	public static final String RESETPERIOD = "reSetPeriod";
	
	/**
	 * Differs from SELFIELDS_S only in filling bizdate from bookdate. Each of the three variants
	 * fills period with the literal 0.
	 */
	public static final String SELFIELDS_J = "id billid ,billno billno ,org orgid,accountbank acctid,currency currencyid,debitamount debitamount,"
			                               + " creditamount creditamount,bookdate bizdate, 0 period ";
	public static final String SELFIELDS_S = "id billid ,billno billno ,org orgid,accountbank acctid,currency currencyid,debitamount debitamount,"
	                                       + " creditamount creditamount,bizdate bizdate, 0 period ";
	/**
	 * Reads the account from accountcash instead of accountbank but still aliases it as acctid, so
	 * cash rows have the same columns as bank rows.
	 */
	public static final String SELFIELDS_C = "id billid ,billno billno ,org orgid,accountcash acctid,currency currencyid,debitamount debitamount,"
	                                       + " creditamount creditamount,bookdate bizdate, 0 period ";
	
	
	/**
	 * Sixteen columns in a fixed order. Arrays.asList gives a fixed-size list, so calling add or
	 * remove on it throws.
	 */
	public static final List<String> LOGINSERTFIELDS = Arrays.asList("fid", "fsourcebillid", "fsourcebillno", 
			"forgid", "fbankacctid", "fcashacctid", "fcurrencyid", "famount", "fisdebit", "foperatetype", "fisdo", "fcreatdate",
			"fcreater", "fbalancetype", "fbizdate", "fcount");
	
	/**
	 * Keeps the first fourteen columns of LOGINSERTFIELDS and replaces fbizdate and fcount with
	 * fperiod, fformtype, fyeardebit and fyearcredit, giving eighteen columns.
	 */
	public static final List<String> LOGINSERTFIELDS_RESET = Arrays.asList("fid", "fsourcebillid", "fsourcebillno", 
			"forgid", "fbankacctid", "fcashacctid", "fcurrencyid", "famount", "fisdebit", "foperatetype", "fisdo", "fcreatdate",
			"fcreater", "fbalancetype", "fperiod", "fformtype", "fyeardebit", "fyearcredit");
}

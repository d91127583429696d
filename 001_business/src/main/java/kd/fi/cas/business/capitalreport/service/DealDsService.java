/*
 * Adds display data to a capital-report DataSet by left-joining it to currency, account and
 * organisation records. dealDs first scans a copy of the input to collect distinct ids. It then
 * queries each master table once with an id-in filter and joins the result onto the running
 * dataset, so each step adds columns to what the previous step returned. When a group of ids is
 * empty, no query runs and DealDsUtil adds those columns with default values instead. Each query
 * dataset is closed after its join has been built.
 */
package kd.fi.cas.business.capitalreport.service;

import java.util.HashSet;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.cas.business.capitalreport.service.pojo.CapitalDataPojo;

public class DealDsService {
	
	private static final int iniSize = 16;
	
	private static final String LOGTIP = "DealDsService:";
	
	private static final String[] fields_Account = {"facctname", "facctshortname", "facctnumber", 
			"facctpurpose", "facctstyle", "faccttype", "fbankname", "frptbanktype"};
	private static final String[] fields_Currency = {"fcurrencyname", "famtdecimal", "fsign"};
	
	private static final Log log = LogFactory.getLog(DealDsService.class);
	
	/**
	 * Holder idiom: the JVM builds the instance when getInstance first touches this class, so no
	 * explicit locking is needed.
	 */
	static class Singleton {
		private static final DealDsService instance = new DealDsService();
	}
	
	public static DealDsService getInstance() {
		return Singleton.instance;
	}
	
	public DataSet dealDs(DataSet ds) {
		
		// recordDatas iterates a copy, so ds itself reaches the first join without having been
		// read.
		CapitalDataPojo dataPojo = recordDatas(ds);
		// 原币名称, 精度, 币符，数据放在left_ds中
		DataSet left_ds = dealCurrencyName(dataPojo, ds);
		// 账号名称，类型等信息
		left_ds = dealAccountName(dataPojo, left_ds);
		// 处理公司名称
		left_ds = dealOrgName(dataPojo, left_ds);
		
		return left_ds;
	}
	
	
	/**
	 * 记录行id
	 * @param ds
	 * @return
	 */
	private CapitalDataPojo recordDatas(DataSet ds) {
		// The sets drop repeated ids, so each master record is requested once however many report
		// rows point to it.
		CapitalDataPojo returns = new CapitalDataPojo();
		returns.setOrgIds(new HashSet<>(iniSize));
		returns.setCashAcctIds(new HashSet<>(iniSize));
		returns.setBankAcctIds(new HashSet<>(iniSize));
		returns.setCurrencyIds(new HashSet<>(iniSize));
		
		DataSet copy_ds = ds.copy();
		for (Row row : copy_ds) {
			returns.getOrgIds().add(row.getLong("forgid"));
			returns.getCurrencyIds().add(row.getLong("fcurrencyid"));
			// A ftype of "1" files the account id as a cash account. Any other value, including
			// null, files it as a bank account.
			if("1".equals(row.getString("ftype"))) {
				returns.getCashAcctIds().add(row.getLong("facctid"));
			} else {
				returns.getBankAcctIds().add(row.getLong("facctid"));
			}
		}
		
		return returns;
	}
	
	
	/**
	 * 根据id组装过滤条件进行查询放回dataset
	 * @param ids
	 * @return
	 */
	private DataSet queryDatas(Set<Long> ids, String formId, String selFields) {
		
		// Returning null instead of an empty dataset tells getLeftJoinDs to add default columns
		// rather than join.
		if (ids == null || ids.size() == 0) {
			return null;
		}
		
		QFilter filters = new QFilter("id", "in", ids);
		
		return QueryServiceHelper.queryDataSet("CapitalDataAbstract.queryDatas", 
				formId, selFields, filters.toArray(), null);
	}
	
	/**
	 * 根据id处理账户名称，账户编号，银行名称，银行大类等
	 * @param dataPojo
	 * @param ds
	 * @return
	 */
	private DataSet dealAccountName(CapitalDataPojo dataPojo, DataSet ds) {
		
		log.info("{}dealAccountName.", LOGTIP);
		DataSet bankAcctDs = queryDatas(dataPojo.getBankAcctIds(), "bd_accountbanks", 
				"id,acctname as facctname,name as facctshortname,number as facctnumber,acctproperty.name as facctpurpose,"
				+ "acctstyle as facctstyle,accttype as faccttype,bank.name as fbankname,bank.bank_cate.name as frptbanktype");
		// Cash accounts have no purpose, style, type or bank data, so empty-string literals fill
		// those columns. This keeps the column list identical to the bank query so the two results
		// can be unioned.
		DataSet cashAcctDs = queryDatas(dataPojo.getCashAcctIds(), "cas_accountcash", 
				"id,name as facctname,name as facctshortname,number as facctnumber,'' as facctpurpose,"
						+ "'' as facctstyle,'' as faccttype,'' as fbankname,'' as frptbanktype");
		
		DataSet allAcctDs = bankAcctDs;
		if (cashAcctDs != null) {
			// A union is built only when both sides exist; otherwise the one non-null side is used
			// alone. If both are null, the account columns are added as empty strings.
			allAcctDs = allAcctDs == null ? cashAcctDs : allAcctDs.union(cashAcctDs);
		}
		
		log.info("{}dealAccountName_getLeftJoinDs.", LOGTIP);
		ds = DealDsUtil.getLeftJoinDs(ds, allAcctDs, "facctid", "id", fields_Account);
		
		this.closeDS(bankAcctDs);
		this.closeDS(cashAcctDs);
		this.closeDS(allAcctDs);
					
		return ds;
	}
	
	/**
	 * 根据id关联dataset处理公司名称
	 * @param dataPojo
	 * @param ds
	 * @return
	 */
	private DataSet dealOrgName(CapitalDataPojo dataPojo, DataSet ds) {
		log.info("{}dealOrgName.", LOGTIP);
		String[] fields = {"forgname"};
		DataSet orgDs = queryDatas(dataPojo.getOrgIds(), "bos_org", "id,name as forgname");			
		
		
		log.info("{}dealOrgName_getLeftJoinDs.", LOGTIP);
		ds = DealDsUtil.getLeftJoinDs(ds, orgDs, "forgid", "id", fields);
		
		this.closeDS(orgDs);
		
		return ds;
	}
	
	/**
	 * 根据id获取dataset处理原币名称
	 * @param dataPojo
	 * @param ds
	 * @return
	 */
	private DataSet dealCurrencyName(CapitalDataPojo dataPojo, DataSet ds) {
		
		log.info("{}dealCurrencyName.", LOGTIP);
		DataSet currencyDs = queryDatas(dataPojo.getCurrencyIds(), "bd_currency", 
				"id,name as fcurrencyname,amtprecision as famtdecimal,sign as fsign");
		
		
		log.info("{}dealCurrencyName_getLeftJoinDs.", LOGTIP);
		// With no currency ids, famtdecimal defaults to 0 while fcurrencyname and fsign become
		// empty strings.
		ds = DealDsUtil.getLeftJoinDs(ds, currencyDs, "fcurrencyid", "id", fields_Currency);
		
		this.closeDS(currencyDs);
		
		return ds;
	}
	
	
	/**
	 * dataset资源管理，释放资源
	 * @param ds
	 */
	private void closeDS(DataSet ds) {
		// Needed because queryDatas returns null when there were no ids to query.
		if (ds != null) ds.close();
	}
}

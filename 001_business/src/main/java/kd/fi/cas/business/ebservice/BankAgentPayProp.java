/*
 * Field-key strings for a bank agent-payment bill, added to those inherited from TmcBillDataProp;
 * the class holds no logic. INCOMERADDS through SETTLEMENTMETHOD, MOBILE, APPLYNAME, APPLYPHONE
 * and ISURGENT have the same names and values as in BankPayingBillProp.
 */
package kd.fi.cas.business.ebservice;

public class BankAgentPayProp extends TmcBillDataProp {
	public static final String AGENTPAYBILLNO = "agentpaybillno";// 银企云编号
	public static final String COUNT = "count";// 笔数
	/**
	 * The value is ispersonpay, a different key from the isprivatepay used by
	 * BankPayingBillProp.HEAD_ISPRIVATEPAY.
	 */
	public static final String ISPERSONPAY = "ispersonpay";// 是否个人
	public static final String PAY_STATUS = "paystate";// 支付状态

	/**
	 * Same values as HEAD_SOURCEBILLID and HEAD_ACCOUNTBANK in BankPayingBillProp, only without
	 * the prefix.
	 */
	public static final String SOURCEBILLID = "sourcebillid";// 源单id
	public static final String ACCOUNTBANK = "accountbank"; // 付款账号
	public static final String ISENCRYPTION = "isencryption";// 是否加密
	public static final String HEAD_BUSINESSTYPE = "businesstype";// 业务类型

	/**
	 * Several ENTRY_ values repeat head keys of BankPayingBillProp. ENTRY_PROVINCE and
	 * HEAD_RECPROVINCE are both recprovince, ENTRY_CITY and HEAD_RECCITY are both reccity, and
	 * ENTRY_RECBANKNUMBER matches HEAD_RECBANKNUMBER. The string alone therefore does not show
	 * which bill a key came from.
	 */
	public static final String ENTRY = "entrys";
	public static final String ENTRY_NAME = "recname"; // 收款方名称
	public static final String ENTRY_BANK = "recbank"; // 收款方银行
	public static final String ENTRY_ACCOUNTBANK = "recaccountbank"; // 收方银行账号
	public static final String ENTRY_RECBANKNUMBER = "recbanknumber"; // 收方银行行号
	public static final String ENTRY_RECAMOUNT = "recamount"; // 收款方金额
	public static final String ENTRY_PROVINCE = "recprovince"; // 收方省份
	public static final String ENTRY_CITY = "reccity"; // 收方城市
	public static final String ENTRY_STATUS = "status";// 状态
	public static final String ENTRY_ISAGENCYPERSONPAY = "isagencypersonpay";// 是否代发个人
	public static final String ENTRY_REMARK = "remark";// 备注
	public static final String ENTRY_SOURCEENTRYID = "sourceentryid";// 分录id
	/**
	 * The value recemail is the same as RECEMAIL in BankPayingBillProp.
	 */
	public static final String ENTRY_RECEMAIL = "recemail"; //收英文缩写

	public static final String INCOMERADDS = "incomeradds";//收英文名字
	public static final String INCOMESWIFTCODE = "incomeswiftcode";//收SWIFTCODE
	public static final String INCOMEBANKCODE = "incomebankcode";//收银行编码
	public static final String ISTRANSPAY = "istranspay";//跨境支付标志
	public static final String USECN = "usecn";//是否字符编码融合
	public static final String EXCONTRACT = "excontract";//外汇合同号
	public static final String PAYERFEEACCNO = "payerfeeaccno";//付款方费用账号
	public static final String PAYMENTMETHOD = "paymentmethod";//付款方式
	public static final String SERVICELEVEL = "servicelevel";//服务级别
	public static final String TRANSREMARKS = "transremarks";//交易备注
	public static final String PROXYACCNO = "proxyaccno";//代理费用账号
	public static final String PROXYACCNAME = "proxyaccname";//代理行账号名称
	public static final String PROXYBANKCOUNTRY = "proxybankcountry";//代理行所在国家
	public static final String PROXYBANKAREA = "proxybankarea";//代理行联行号
	public static final String PROXYSWIFTCODE = "proxyswiftcode";//代理行SWIFT CODE
	public static final String PROXYBANKNAME = "proxybankname";//代理行英文名称
	public static final String PROXYBANKADDS = "proxybankadds";//代理行英文地址
	public static final String DELIVERYMETHOD = "deliverymethod";//邮寄渠道

	public static final String CHEQUETYPE = "chequetype";//凭证类型
	public static final String CHEQUEUSAGE = "chequeusage";//凭证用途
	public static final String PAYERFEETYPE = "payerfeetype";//付款手续费类型
	public static final String PAYERFEECURRENCY = "payerfeecurrency";//付款手续费币种
	public static final String TOLEXCHANGERATE = "tolexchangerate";//约定汇率
	public static final String SETTLEMENTMETHOD = "settlementmethod";//汇率锁定方式


	public static final String MOBILE = "mobile";//联系方式
	public static final String APPLYNAME = "applyname";//申请人姓名
	public static final String APPLYPHONE = "applyphone";//申请人固定电话
	/**
	 * This key and the three after it hold the same values as HEAD_PAYMENTFPS,
	 * HEAD_PAYMENTAREACODE, HEAD_INFORMRECEMAIL and HEAD_INFORPAYMENT in BankPayingBillProp.
	 */
	public static final String PAYMENTFPS = "paymentfps";//支付方式

	public static final String PAYMENTAREACODE = "paymentareacode";//付款方地区码
	public static final String INFORMRECEMAIL = "informrecemail";//通知收款邮箱
	public static final String INFORPAYMENT = "inforpayment";//通知付款邮箱

	public static final String ISURGENT = "isurgent";//是否加急

}

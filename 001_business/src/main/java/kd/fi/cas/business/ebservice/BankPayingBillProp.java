/*
 * Field-key strings for a bank paying bill, added to those inherited from TmcBillDataProp; the
 * class holds no logic. The first block lists HEAD_ keys. Later blocks, per their comments, cover
 * cross-border remittance, currency exchange, declaration and contact keys. Many values are also
 * used, under the same or a different name, by BankAgentPayProp.
 */
package kd.fi.cas.business.ebservice;

public class BankPayingBillProp extends TmcBillDataProp {
	/**
	 * The HEAD_ prefix does not mark every head key: HEAD_NETBANKACCT and HEAD_BUSINESSTYPE sit in
	 * later blocks, and ISURGENT has no prefix. Search by value as well as by name when changing a
	 * key.
	 */
	public static final String HEAD_BIZDATE = "bizdate";
	public static final String HEAD_SRCBILLTYPE = "srcbilltype";
	public static final String HEAD_SRCBILLNO = "srcbillno";
	public static final String HEAD_APPLYORG = "applyorg";
	public static final String HEAD_CURRENCY = "currency";
	public static final String HEAD_USAGE = "usage";
	public static final String HEAD_ISBITBACK = "isbitback";
	public static final String HEAD_SOURCEBILLID = "sourcebillid";
	public static final String HEAD_ACCOUNTBANK = "accountbank";
	public static final String HEAD_BANK = "bank";
	public static final String HEAD_EXPECTDEALTIME = "expectdealtime";
	public static final String HEAD_BANKINTERFACE = "bankinterface";
	public static final String HEAD_DESCRIPTION = "description";
	public static final String HEAD_PAYEENAME = "payeename";
	public static final String HEAD_PAYEEACCT = "payeeacct";
	public static final String HEAD_PAYEEBANK = "payeebank";
	/**
	 * These three values equal ENTRY_RECBANKNUMBER, ENTRY_PROVINCE and ENTRY_CITY in
	 * BankAgentPayProp.
	 */
	public static final String HEAD_RECBANKNUMBER = "recbanknumber";
	public static final String HEAD_RECCOUNTRY = "reccountry";
	public static final String HEAD_RECPROVINCE = "recprovince";
	public static final String HEAD_RECCITY = "reccity";
	public static final String HEAD_PAYBILLAUDITOR = "paybillauditor";
	public static final String HEAD_PAYBILLCREATOR = "paybillcreator";

	/**
	 * This constant through SETTLEMENTMETHOD, plus MOBILE, APPLYNAME and APPLYPHONE, repeat
	 * BankAgentPayProp name for name and value for value. A change to one value leaves the other
	 * class as it was.
	 */
	public static final String INCOMERADDS = "incomeradds";//收方英文简称
	public static final String RECBANKADDS = "recbankadds";//收款方开户行英文名称
	public static final String RECADDRESS = "recaddress";//收方开户行地址
	public static final String PAYERADDRESS = "payeraddress";//付方地址

	public static final String INCOMESWIFTCODE = "incomeswiftcode";//收方SWIFTCODE
	public static final String INCOMEBANKCODE = "incomebankcode";//收方开户行银行编码
	public static final String ISTRANSPAY = "istranspay"; //跨境支付标志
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

	public static final String ISDIFFCUR = "isdiffcur";//是否换汇付款
	public static final String EXCHANGECURRENCY = "exchangecurrency";//转换后币种
	public static final String EXCHANGEAMOUNT = "exchangeamount";//转换后金额

	public static final String PAYMENTANTURE = "paymentanture";//付款方性质
	public static final String UNIFORMSOCIALCREDITCODE = "uniformsocialcreditcode";//统一社会信用代码
	public static final String ISBONDED = "isbonded";//是否保税
	/**
	 * The value is contract, while EXCONTRACT is excontract, so the two constants address separate
	 * fields.
	 */
	public static final String CONTRACT = "contract";//外汇合同号
	public static final String INVOICENUMBER= "invoicenumber";//发票号
	public static final String REPORTBIZTYPE= "reportbiztype";//申报业务类型
	public static final String TRANSACTIONCODE= "transactioncode";//交易编码
	public static final String HEAD_ISPRIVATEPAY = "isprivatepay";// 是否个人支付
	public static final String BANKPAYSTATE = "bankpaystate";//银行回单状态
	/**
	 * Same value as BankAgentPayProp.ENTRY_RECEMAIL.
	 */
	public static final String RECEMAIL = "recemail";//英文缩写

	public static final String HEAD_NETBANKACCT = "netbankacct";//企业网银账号
	/**
	 * This key through HEAD_INFORPAYMENT carry the same values as the unprefixed PAYMENTFPS,
	 * PAYMENTAREACODE, INFORMRECEMAIL and INFORPAYMENT in BankAgentPayProp.
	 */
	public static final String HEAD_PAYMENTFPS = "paymentfps";//支付方式
	public static final String HEAD_PAYMENTAREACODE = "paymentareacode";//付款方地区码
	public static final String HEAD_INFORMRECEMAIL = "informrecemail";//通知收款邮箱
	public static final String HEAD_INFORPAYMENT = "inforpayment";//通知付款邮箱
	public static final String ISLINKPAY = "islinkpay";//是否关联支付
	/**
	 * PARENTACCTBANK and CHILDACCTBANK are separate keys with no shared value.
	 */
	public static final String PARENTACCTBANK = "parentacctbank";//资金账户编码
	public static final String CHILDACCTBANK = "childacctbank";//分账号
	public static final String ISURGENT = "isurgent";//是否加急
	/**
	 * Same name and value as BankAgentPayProp.HEAD_BUSINESSTYPE.
	 */
	public static final String HEAD_BUSINESSTYPE = "businesstype";// 业务类型
	public static final String HEAD_INSTITUTIONCODE = "institutioncode";

}

package kd.fi.cas.business.ebservice;

/**
 * Shared property keys of the bills handed to the bank-enterprise service.
 */
public class TmcBillDataProp {
}

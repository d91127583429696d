/*
 * Left-joins a lookup DataSet onto a base DataSet on one key pair, keeping every base column and
 * adding the chosen lookup columns. When no lookup dataset is given, those columns are added as
 * constant defaults instead. Either way the caller gets the same column set back.
 */
package kd.fi.cas.business.capitalreport.service;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.JoinType;

public class DealDsUtil {

	/**
     * 左联dataset
     * @param left_ds        左dataset
     * @param right_ds       右dataset
     * @param left_onField   左dataset关键字段
     * @param right_onField  右dataset关键字段
     * @param sel_Fields     右dataset选择字段
     * @return
     */
	public static DataSet getLeftJoinDs(DataSet left_ds, DataSet right_ds, String left_onField, String right_onField, String[] sel_Fields){
		if(right_ds != null){
			
			// In this left join, base rows with no match are kept and get null in the sel_Fields
			// columns.
			left_ds = left_ds.join(right_ds, JoinType.LEFT)
							 .on(left_onField, right_onField)
							 .select(getDsFields(left_ds), sel_Fields)
							 .finish();
		} else {
			left_ds = addFields(left_ds, sel_Fields);
		}
		
		
		return left_ds;
	}
	
	// 获取dataset所有字段名称
    private static String[] getDsFields(DataSet ds){
    	return ds.getRowMeta().getFieldNames();
    }
	
    // dataset中添加字段，默认 ""
    private static DataSet addFields(DataSet ds, String...fields ){
    	return ds.addFields(addBlankFields(fields), fields);
    }
    
    private static String[] addBlankFields(String... fields) {
    	
    	int size = fields.length;
    	List<String> returns = new ArrayList<>(size);
    	for(String field : fields) {
    		// The match ignores case. For example, {"fcurrencyname","famtdecimal","fsign"} becomes
    		// {"''","0","''"}: the decimal column gets 0 and the text columns get empty strings.
    		if(field.equalsIgnoreCase("famtdecimal") || field.equalsIgnoreCase("fexchgRate")) {
    			returns.add("0");
    		}else {
    			returns.add("''");
    		}
    		
    	}
    	
    	return returns.toArray(new String[0]);
    }
    
}

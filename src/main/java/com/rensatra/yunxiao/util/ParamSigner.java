/*
 * Signs a parameter map by sorting the names, joining the values in that order with no separators,
 * and passing the result to Sha1Util.sha1. Example: {b=2, a=1} gives "12" before hashing. A null
 * map returns null.
 */
package com.rensatra.yunxiao.util;

import com.support.common.util.Sha1Util;

import java.util.Arrays;
import java.util.Map;

public class ParamSigner {

	/**
	 * 按参数名排序后拼接参数值并签名
	 */
	public static String signParams(Map<String, String> params) {
		if(params!=null){
			String[] anams=new String[params.size()];
			int i=0;
			for(String key:params.keySet()){
				if(key!=null){
					anams[i]=key;
					i++;
				}
			}
			// Sorting uses String natural order, so "B" comes before "a".
			Arrays.sort(anams);
			StringBuffer se=new StringBuffer();
			for(i=0;i<anams.length;i++){
				se.append(params.get(anams[i]));
			}
			System.out.println(se.toString());
			return Sha1Util.sha1(se.toString());
		}
		return null;
		
	}
}

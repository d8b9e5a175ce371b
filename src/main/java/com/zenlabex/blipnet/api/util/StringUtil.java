package com.zenlabex.blipnet.api.util;

import java.io.Serializable;

/**
 * This class is a unicity of static auxiliary String methods.
 * 
 */
public class StringUtil implements Serializable {

	public StringUtil() {}

	/**
	 * prepad a string str, using pad character specified with padto total
	 * length of string
	 * 
	 * @param str
	 * @param padto
	 * @param padchar
	 * @return String
	 */
	public static String prePad(String str, int padto, char padchar) {
		int j = padto - str.length();
		if (j < 0) {
			if (str.length() > padto)
				return str.substring(0, padto);
			else
				return str;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < j; i++)
			sb.append(padchar);
		sb.append(str);
		return sb.toString();
	}

	/**
	 * postpad string str, using pad character padchar to total length of string
	 * padto
	 * 
	 * @param str
	 * @param padto
	 * @param padchar
	 * @return String
	 */
	public static String postPad(String str, int padto, char padchar) {
		int j = padto - str.length();
		if (j < 0) {
			if (str.length() > padto)
				return str.substring(0, padto);
			else
				return str;
		}
		StringBuffer sb = new StringBuffer();
		sb.append(str);
		for (int i = 0; i < j; i++)
			sb.append(padchar);
		return sb.toString();
	}
}

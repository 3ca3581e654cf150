/*
 * print has an empty body, so calls to it have no effect.
 */
package com.ad.destruct;

import java.util.HashMap;

public class DestructPrinter {

	public static void print(String s, HashMap<String, String> results) {
	}

}

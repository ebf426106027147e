/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.is;

import java.io.Serializable;
import java.util.LinkedList;

/** The application's error object: it keeps each error reported to it and prints it.*/
public class ErrorHandler implements Serializable {
	public final LinkedList<String> Errors = new LinkedList<String>();

	public void ProcError(String ClassName, String Method, Exception e) {
		String msg = ClassName + "." + Method + ": " + e;
		Errors.add(msg);
		System.err.println(msg);
	}
}

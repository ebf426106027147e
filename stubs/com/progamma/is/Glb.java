/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.is;

/** Global constants of an application.*/
public class Glb {
	/** Number of forms the host application has taken so far.*/
	public static int FilledTo = 0;

	/** Whether the class is declared in a package.*/
	public static boolean ClassWithPackage(Class c) {
		return c.getPackage() != null && c.getPackage().getName().length() > 0;
	}
}

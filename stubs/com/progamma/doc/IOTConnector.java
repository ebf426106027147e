/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.doc;

/** Connects metadata to the application's object tables; this project has none, so it leaves the metadata as it is.*/
public class IOTConnector {
	public static void InitMetadata(Object mainfrm, DOMDObj md) {
	}
}

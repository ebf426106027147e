/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.doc;

import java.io.Serializable;

/** A collection of documents; none of this project's documents has one.*/
public class IDCollection implements Serializable {
	public void set_MainFrm(Object mainfrm) {
	}

	public void set_imdb(Object imdb) {
	}
}

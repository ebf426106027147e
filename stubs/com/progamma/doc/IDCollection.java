/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.doc;

import java.io.Serializable;

/** A collection of documents; none of this project's documents has one.*/
public class IDCollection implements Serializable {
	private Object MainFrm;
	private Object IMDB;

	public void set_MainFrm(Object mainfrm) {
		MainFrm = mainfrm;
	}

	public void set_imdb(Object imdb) {
		IMDB = imdb;
	}
}

/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.doc;

import java.io.Serializable;

/** Base of the application's objects.*/
public class IDObject implements Serializable {
	/** Links the object to its application and IMDB; the subclasses keep them.*/
	public void SetMainFrm(Object mainfrm, Object imdb) {
	}
}

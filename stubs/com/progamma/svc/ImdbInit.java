/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.svc;

import com.progamma.IMDBObj;

/** IMDB initialization of a host application of this kind; a component appends its tables to IMDB.*/
public class ImdbInit {
	public IMDBObj IMDB = new IMDBObj();
}

/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.is;

import com.progamma.IMDBObj;

import java.io.Serializable;

/** IMDB initialization of a web application.*/
public class ImdbInit implements Serializable {
	public IMDBObj IMDB = new IMDBObj();
	protected WebEntryPoint MainFrm;

	public ImdbInit(WebEntryPoint MainFrm) {
		this.MainFrm = MainFrm;
	}

	/** Appends the tables of this IMDB to Dst; the application's initialization does it.*/
	public void AppendTo(Object Dst) {
	}
}

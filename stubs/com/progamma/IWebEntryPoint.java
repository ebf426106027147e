/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma;

import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;

/** What a document asks of the application that hosts it.*/
public interface IWebEntryPoint {
	IWebEntryPoint GetApplication();

	IDDocument CreateDocument(String ClassName);

	WebEntryPoint GetCompFromNameSpace(String NameSpace);

	DTTObj getDTTObj();
}

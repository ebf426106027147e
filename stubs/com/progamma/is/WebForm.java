/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.is;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

import java.io.Serializable;

/** A form of the application, numbered by it. Its events do nothing here: the forms override them.*/
public class WebForm implements Serializable {
	public int FormIdx;

	public WebForm(WebEntryPoint MainFrm) {
		FormIdx = ++MainFrm.FormCount;
	}

	public void SendMessage(IDVariant Message, Object Sender) {
		SendMessage(Message, Sender, null);
	}

	/** Raises this form's OnSendMessage event.*/
	public void SendMessage(IDVariant Message, Object Sender, Object Param) {
		OnSendMessage(Message, Sender, Param);
	}

	/** Event: a message was sent to this form.*/
	public void OnSendMessage(IDVariant Message, Object Sender, Object Param) {
	}

	/** Closes the form, raising its OnUnload event.*/
	public void Close() {
		OnUnload();
	}

	/** Event: the form is closing.*/
	public void OnUnload() {
	}

	/** Creates the form of the named class of the application's package (plain: the form is not shown, OpenAs and Doc are not used).*/
	public static WebForm NewInstance(WebEntryPoint MainFrm, IMDBObj IMDB, String ClassName, int OpenAs, IDDocument Doc) {
		try {
			String tn = Glb.ClassWithPackage(MainFrm.getClass()) ? MainFrm.getClass().getPackage().getName() + "." : "";
			return (WebForm)Class.forName(tn + ClassName).getConstructor(WebEntryPoint.class).newInstance(MainFrm);
		} catch (Exception e) {
			MainFrm.ErrObj.ProcError("WebForm", "NewInstance", e);
			return null;
		}
	}
}

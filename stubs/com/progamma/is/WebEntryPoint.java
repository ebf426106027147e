/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.is;

import com.progamma.DTTObj;
import com.progamma.IDConnectionPool;
import com.progamma.IDVariant;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/** The application of one session. The host hands it each request with HandleRequest; what the application
 hands to the client (SendToClient) is answered to the next request.*/
public class WebEntryPoint implements IWebEntryPoint, Serializable {
	public static IDConnectionPool Pool;
	public static ServerSessionManager SSManager;
	private static String ComPassword = "";

	public int MenuType = 0;
	public ErrorHandler ErrObj = new ErrorHandler();
	public IDDocHelper DocHelper = new IDDocHelper();
	public LinkedList DOModifiedList = new LinkedList();
	public HashMap SchemaCache = new HashMap();
	private DTTObj DTT = new DTTObj();
	/** Number of forms opened so far: the next form gets the next number.*/
	int FormCount = 0;
	private transient Map<String, String> UrlParams;
	private StringBuffer ClientOutput = new StringBuffer();

	public static void set_ComPassword(String Password) {
		ComPassword = Password;
	}

	/** Serves a COM request: refuses a password (parameter PWD) other than the COM password; gives the session
	 an application of the class named by the context parameter ApplicationClass when it has none; hands it the
	 request's parameters and answers, as plain text, what it handed to the client and the errors it reported.*/
	public static void HandleComRequest(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		String pwd = req.getParameter("PWD");
		if (!ComPassword.equals(pwd == null ? "" : pwd)) {
			resp.sendError(HttpServletResponse.SC_FORBIDDEN, "Wrong COM password");
			return;
		}
		HttpSession session = req.getSession();
		WebEntryPoint app = (WebEntryPoint)session.getAttribute("IDApplication");
		if (app == null) {
			try {
				app = (WebEntryPoint)Class.forName(req.getServletContext().getInitParameter("ApplicationClass")).getConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new ServletException(e);
			}
			session.setAttribute("IDApplication", app);
		}
		Map<String, String> params = new HashMap<String, String>();
		for (Map.Entry<String, String[]> p : req.getParameterMap().entrySet()) params.put(p.getKey(), p.getValue()[0]);
		StringBuilder answer = new StringBuilder(app.HandleRequest(params));
		for (String err : app.ErrObj.Errors) answer.append("ERROR ").append(err).append('\n');
		app.ErrObj.Errors.clear();
		resp.setContentType("text/plain;charset=UTF-8");
		resp.getWriter().print(answer);
	}

	/** The host's request step: raises OnCommand when the parameter CMD is given, and returns what the
	 application handed to the client since the last request.*/
	public synchronized String HandleRequest(Map<String, String> Params) {
		UrlParams = Params;
		try {
			if (Params.get("CMD") != null) OnCommand(new IDVariant(Params.get("CMD")));
			String out = ClientOutput.toString();
			ClientOutput.setLength(0);
			return out;
		} finally {
			UrlParams = null;
		}
	}

	/** Event: the request carries the command Command.*/
	public void OnCommand(IDVariant Command) {
	}

	/** Hands a line of text to the client.*/
	public void SendToClient(String Text) {
		ClientOutput.append(Text).append('\n');
	}

	/** The current request's parameter, NULL when absent.*/
	public IDVariant GetUrlParam(IDVariant Name) {
		return new IDVariant(UrlParams == null ? null : UrlParams.get(Name.stringValue()));
	}

	/** Index of this application's first own table in its IMDB.*/
	public int IMDBOffset() {
		return 0;
	}

	/** This stand-in shows no UI, so there is nothing to refresh.*/
	public void set_RefreshUI(boolean Value) {
	}

	/** The application creates its documents by name; none here.*/
	public IDDocument CreateDocument(String ClassName) {
		return null;
	}

	public IWebEntryPoint GetApplication() {
		return this;
	}

	/** No component is registered with this stand-in.*/
	public WebEntryPoint GetCompFromNameSpace(String NameSpace) {
		return null;
	}

	public DTTObj getDTTObj() {
		return DTT;
	}
}

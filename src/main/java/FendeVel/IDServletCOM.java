/*
 * Forwards every GET and POST request to WebEntryPoint.HandleComRequest, then discards the
 * request's session.
 */
package FendeVel;

import com.progamma.is.WebEntryPoint;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

public final class IDServletCOM extends HttpServlet {
	public void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		WebEntryPoint.HandleComRequest(req, resp); //implemented in WebEntryPoint
		// getSession() creates a session when the request has none, so no session outlives a
		// request here.
		req.getSession().invalidate();
	} //doGet
	
	public void doPost(HttpServletRequest req, HttpServletResponse resp)
	   throws ServletException, IOException {
		WebEntryPoint.HandleComRequest(req, resp); //implemented in WebEntryPoint
		req.getSession().invalidate();
	} //doPost
	
} //class IDServletCOM

package FendeVel;

import com.progamma.IDConnectionPool;
import com.progamma.is.ServerSessionManager;
import com.progamma.is.WebEntryPoint;

import jakarta.servlet.ServletContextEvent;
import jakarta.servlet.ServletContextListener;

/** Servlet context listener.<br>
Creates the connection pool and the session manager when the context starts and stops them when it is destroyed.<br>*/

public class IDContextListener implements ServletContextListener {
    public void contextInitialized(ServletContextEvent contextEvent) {
        WebEntryPoint.Pool = new IDConnectionPool();
        WebEntryPoint.SSManager = new ServerSessionManager();
		WebEntryPoint.set_ComPassword( "" );
    } //contextInitialized
	
    public void contextDestroyed(ServletContextEvent contextEvent) {
        WebEntryPoint.SSManager.Terminate();
        WebEntryPoint.Pool.StopThread();
    } //contextDestroyed
	
} //class IDContextListener

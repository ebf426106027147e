package FendeVel;

import com.progamma.IDVariant;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Entry point of the application.<br>
When the application starts it creates its IMDB, its command handler and the registry of the orgchart instances;
it hands the URL commands to CommandsHandler and creates the documents by name.<br>*/

public class MyWebEntryPoint extends WebEntryPoint implements Serializable {
	/**IMDB initialization: its IMDB is the application's.*/
	public MyImdbInit IMDBInit = null;
	/**Command handler of the application.*/
	public MyCmdHandler CmdObj = null;
	/**Registry of the orgchart instances shown by the application.*/
	public OrchartInstances ORCHARINSTAN = null;

	public MyWebEntryPoint() {
		IMDBInit = new MyImdbInit(this);
		CmdObj = new MyCmdHandler(this);
		OrgchartInstancesSing.initOrgchartInstances(this, IMDBInit.IMDB);
	} //MyWebEntryPoint

	public void OnCommand(IDVariant Command) {
		CommandsHandler.handleCommand(Command, this, IMDBInit.IMDB);
	} //OnCommand

	/**Index of the first own table of the IMDB: IMDB_OFFSET once the tables were appended to a host's.*/
	public int IMDBOffset() {
		return (MyImdbInit.IMDB_OFFSET == -1) ? 0 : MyImdbInit.IMDB_OFFSET;
	} //IMDBOffset

	public IDDocument CreateDocument(String ClassName) {
		return MyMDOInit.CreateDocument(ClassName);
	} //CreateDocument

	private void writeObject(ObjectOutputStream out) throws Exception {
		out.defaultWriteObject();
		MyGlb.writeObject(this, out);
		MyCmdHandler.writeObject(this, out);
	} //writeObject

	private void readObject(ObjectInputStream in) throws Exception {
		in.defaultReadObject();
		MyGlb.readObject(this, in);
		MyCmdHandler.readObject(this, in);
	} //readObject

} //class MyWebEntryPoint

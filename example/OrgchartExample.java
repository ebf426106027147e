/* Example: the host application's part for FendeVel's chart, run with the README's command. Not part of the war.
   It opens a chart of three nodes for its own caller form and hands the application the browser commands
   given as arguments (each the content JSON of one ORGCHART_COM command). */

import FendeVel.MyWebEntryPoint;
import FendeVel.Node;
import FendeVel.Orgchart;
import FendeVel.OrgchartConfiguration;
import FendeVel.OrgchartRequestsHandler;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.Map;

public class OrgchartExample {
	/** The form of the host that opens the chart: prints each message of the chart and adds the nodes the browser asks for.*/
	static class CallerForm extends WebForm {
		OrgchartRequestsHandler Handler;

		CallerForm(WebEntryPoint w) {
			super(w);
		}

		public void OnSendMessage(IDVariant Message, Object Sender, Object Param) {
			System.out.println("caller form: " + Message + " " + (Param == null ? "null" : IDL.JSON_Stringify(((Node)Param).toJson())));
			if (Message.equals(new IDVariant("orgchart_add_node_request"))) Handler.addNode((Node)Param);
		}
	}

	static Node node(long id, String concept, String name, long isAssistant, Node parent, MyWebEntryPoint app) {
		return Node.create(new IDVariant(id), new IDVariant(concept), new IDVariant(name), new IDVariant(concept + " of the company"), new IDVariant(isAssistant), new IDVariant(""), parent, null, app, app.IMDBInit.IMDB);
	}

	static void print(String toClient) {
		for (String line : toClient.split("\n")) if (!line.isEmpty()) System.out.println("to the client: " + line);
	}

	public static void main(String[] args) {
		MyWebEntryPoint app = new MyWebEntryPoint();
		IMDBObj imdb = app.IMDBInit.IMDB;
		OrgchartConfiguration config = OrgchartConfiguration.create(new IDVariant(-1, IDVariant.BOOLEAN), new IDVariant(-1, IDVariant.BOOLEAN), new IDVariant(2L), app, imdb);
		Node ceo = node(1, "CEO", "Anna Rossi", 0, null, app);
		config.addNode(ceo);
		config.addNode(node(2, "CTO", "Bruno Bianchi", 0, ceo, app));
		config.addNode(node(3, "Assistant", "Carla Verdi", -1, ceo, app));

		CallerForm caller = new CallerForm(app);
		Orgchart chart = new Orgchart(app);
		caller.Handler = OrgchartRequestsHandler.create(chart, caller, config, app, imdb);
		print(app.HandleRequest(Map.of()));

		if (args.length == 0) args = new String[] {"{\"id\": " + chart.FormIdx + ", \"message\": \"NodeClick\", \"content\": {\"id\": 2}}"};
		for (String content : args) {
			System.out.println("browser: " + content);
			print(app.HandleRequest(Map.of("CMD", "ORGCHART_COM", "content", content)));
		}
		for (String error : app.ErrObj.Errors) System.out.println("error: " + error);
	}
}

package FendeVel;

import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

/** The orgchart form.<br>
It hands the chart's configuration and its changes to the client as {"id": FormIdx, "message": request, "content": {...}}
and keeps the controller that the commands of the browser reach.<br>*/

public class Orgchart extends WebForm {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	/**Controller of the chart, set by the request orgchart_configuration.*/
	private OrgchartController CONTROLLER = null;

	public Orgchart(WebEntryPoint w) {
		super(w);
		MainFrm = (MyWebEntryPoint)w;
		IMDB = MainFrm.IMDBInit.IMDB;
	}

	public static void ImdbInit(IMDBObj IMDB) {
	}

	public static boolean IsMyInstance(Object obj) {
		return (obj instanceof Orgchart);
	}

	public OrgchartController getController() {
		return CONTROLLER;
	}

	/**Handles a request of OrgchartRequestsHandler: orgchart_configuration (data is the configuration),
	orgchart_add_node, orgchart_remove_node or orgchart_update_node (data is the node).*/
	public int handleRequest(IDVariant request, IDDocument data, WebForm callerForm) {
		try {
			if (request.equals(new IDVariant("orgchart_configuration"), true)) {
				CONTROLLER = OrgchartController.create(this, MainFrm, IMDB);
				CONTROLLER.setCallerForm(callerForm);
				CONTROLLER.setConfiguration((OrgchartConfiguration)data);

				if (OrgchartInstancesSing.getContainer(new IDVariant(FormIdx), MainFrm, IMDB) != this) {
					OrgchartInstancesSing.RegisterInstance(this, MainFrm, IMDB);
				}

				return sendToClient(request, CONTROLLER.configurationToJson());
			}

			Node v_NODE = (Node)data;

			if (request.equals(new IDVariant("orgchart_add_node"), true)) {
				CONTROLLER.alignConfigurationNodeAdd(v_NODE);
			} else if (request.equals(new IDVariant("orgchart_remove_node"), true)) {
				CONTROLLER.alignConfigurationNodeDeletion(v_NODE);
			} else if (request.equals(new IDVariant("orgchart_update_node"), true)) {
				CONTROLLER.alignConfigurationNodeUpdate(v_NODE);
			} else {
				return 0;
			}

			return sendToClient(request, v_NODE.toJson());
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Orgchart", "handleRequest", _e);
			return -1;
		}
	}

	/**The message orgchart_reload hands the configuration to the client again.*/
	public void OnSendMessage(IDVariant Message, Object Sender, Object Param) {
		try {
			if (Message.equals(new IDVariant("orgchart_reload"), true)) {
				sendToClient(new IDVariant("orgchart_configuration"), CONTROLLER.configurationToJson());
			}
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Orgchart", "OnSendMessage", _e);
		}
	}

	/**A closed chart leaves the registry.*/
	public void OnUnload() {
		OrgchartInstancesSing.unregisterInstance(new IDVariant(FormIdx), MainFrm, IMDB);
	}

	private int sendToClient(IDVariant message, IDMap content) {
		try {
			IDMap v_MESSAGE = new IDMap();
			v_MESSAGE.set_Value(new IDVariant("id"), new IDVariant(FormIdx));
			v_MESSAGE.set_Value(new IDVariant("message"), message);
			v_MESSAGE.set_Object(new IDVariant("content"), content);
			MainFrm.SendToClient(IDL.JSON_Stringify(v_MESSAGE));
			return 0;
		} catch (Exception _e) {
			MainFrm.ErrObj.ProcError("Orgchart", "sendToClient", _e);
			return -1;
		}
	}

}

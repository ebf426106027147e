/*
 * Drives a chart through MyWebEntryPoint.HandleRequest the way the browser and the host do.
 * OrgchartRequestsHandler.create opens the chart, and whatever the application sends to the client
 * waits until the next HandleRequest, which returns it as one JSON object per line. A browser
 * command is an ORGCHART_COM request whose content names the chart by FormIdx. The chart's
 * controller turns each command into a message to the caller form. The tests cover the
 * configuration JSON, keeping nodes in step, command mapping, bad input and the instance registry.
 */
package FendeVel;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** A chart of three nodes (1 root, 2 child with an image, 3 assistant) opened by a caller form.*/
class OrgchartTest {
	/** The host's form that opens the chart: keeps each message it gets, with the node's JSON.*/
	static class CallerForm extends WebForm {
		/**
		 * Messages in arrival order, each as the message name, a space and the node's JSON.
		 */
		final List<String> Received = new ArrayList<String>();

		CallerForm(WebEntryPoint w) {
			super(w);
		}

		public void OnSendMessage(IDVariant Message, Object Sender, Object Param) {
			Received.add(Message + " " + IDL.JSON_Stringify(((Node)Param).toJson()));
		}
	}

	MyWebEntryPoint app = new MyWebEntryPoint();
	IMDBObj imdb = app.IMDBInit.IMDB;
	CallerForm caller = new CallerForm(app);
	Orgchart chart = new Orgchart(app);
	OrgchartConfiguration config;
	OrgchartRequestsHandler handler;
	Node root, child, assistant;

	@BeforeEach
	void open() {
		// The first flag becomes enableSearch true (-1 as boolean) and the second enableDragDrop
		// false. The separation is 2, as asserted in the first test.
		config = OrgchartConfiguration.create(new IDVariant(-1, IDVariant.BOOLEAN), new IDVariant(0, IDVariant.BOOLEAN), new IDVariant(2L), app, imdb);
		root = node(1, null, 0, "");
		child = node(2, root, 0, "child.png");
		// An isAssistant of -1 is what later gives this node the tag "assistant".
		assistant = node(3, root, -1, "");
		config.addNode(root);
		config.addNode(child);
		config.addNode(assistant);
		// Opening queues the orgchart_configuration message, so the first request(null) in a test
		// returns it.
		handler = OrgchartRequestsHandler.create(chart, caller, config, app, imdb);
	}

	Node node(long id, Node parent, long isAssistant, String image) {
		// Concept, name and description are "C", "N" and "D" plus the id, so JSON checks like
		// "name":"N2" identify the node.
		return Node.create(new IDVariant(id), new IDVariant("C" + id), new IDVariant("N" + id), new IDVariant("D" + id), new IDVariant(isAssistant), new IDVariant(image), parent, null, app, imdb);
	}

	/** What the application hands to the client for one browser command (no command when content is null).*/
	List<JSONObject> request(String content) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		// A null content sends an empty parameter map, which only collects the pending output for
		// the client.
		String text = app.HandleRequest(content == null ? Map.of() : Map.of("CMD", "ORGCHART_COM", "content", content));
		// Blank lines are skipped; every other line must parse as one JSON object.
		for (String line : text.split("\n")) if (!line.isEmpty()) out.add(new JSONObject(line));
		return out;
	}

	String command(String message, String content) {
		// For example, ("NodeClick", "{\"id\": 2}") gives {"id": FormIdx, "message": "NodeClick",
		// "content": {"id": 2}}.
		return "{\"id\": " + chart.FormIdx + ", \"message\": \"" + message + "\", \"content\": " + content + "}";
	}

	@Test
	void chartDataCountsFindsRemovesAndWritesItsNodes() {
		assertEquals(new IDVariant(3), config.getNodesCount());
		assertSame(child, config.getNode(new IDVariant(2)));
		JSONObject json = new JSONObject(IDL.JSON_Stringify(config.toJson()));
		assertTrue(json.getBoolean("enableSearch"));
		assertFalse(json.getBoolean("enableDragDrop"));
		assertEquals(2, json.getInt("assistantSeparation"));
		// Nodes come out in the order they were added: root, child, assistant.
		JSONObject r = json.getJSONArray("nodes").getJSONObject(0), c = json.getJSONArray("nodes").getJSONObject(1), a = json.getJSONArray("nodes").getJSONObject(2);
		assertEquals("N1", r.getString("name"));
		// Empty fields are left out of the JSON: the root has no pid, and no tags or img.
		assertFalse(r.has("pid") || r.has("tags") || r.has("img"));
		assertEquals(1, c.getInt("pid"));
		assertEquals("child.png", c.getString("img"));
		assertFalse(c.has("tags"));
		assertEquals("[\"assistant\"]", a.getJSONArray("tags").toString());

		config.removeNode(child);
		assertEquals(new IDVariant(2), config.getNodesCount());
		assertNull(config.getNode(new IDVariant(2)));
	}

	@Test
	void openingAChartRegistersItAndHandsItsConfigurationToTheClient() {
		List<JSONObject> out = request(null);
		assertEquals(1, out.size());
		assertEquals("orgchart_configuration", out.get(0).getString("message"));
		assertEquals(chart.FormIdx, out.get(0).getInt("id"));
		JSONObject content = out.get(0).getJSONObject("content");
		assertEquals(chart.FormIdx, content.getInt("indeFormIndex"));
		assertEquals(3, content.getJSONArray("nodes").length());
		assertTrue(content.getBoolean("enableSearch"));
		assertNotNull(chart.getController());
		assertSame(chart, OrgchartInstancesSing.getContainer(new IDVariant(chart.FormIdx), app, imdb));
	}

	@Test
	void addRemoveAndUpdateKeepTheConfigurationInStepAndReachTheClient() {
		// Collects the configuration first, so the later request returns only the three changes.
		request(null);
		Node added = node(4, child, 0, "");
		handler.addNode(added);
		assertSame(added, config.getNode(new IDVariant(4)));
		// A separate Node with the same id 2; afterwards the configuration's node 2 must read
		// "Renamed".
		Node changed = node(2, root, 0, "");
		changed.setNAME(new IDVariant("Renamed"));
		handler.updateNode(changed);
		assertEquals("Renamed", config.getNode(new IDVariant(2)).getNAME().stringValue());
		handler.removeNode(assistant);
		assertNull(config.getNode(new IDVariant(3)));
		// The count goes 3 + 1 added - 1 removed = 3.
		assertEquals(new IDVariant(3), config.getNodesCount());

		List<JSONObject> out = request(null);
		// The changes reach the client in the order they were made.
		assertEquals(List.of("orgchart_add_node", "orgchart_update_node", "orgchart_remove_node"), out.stream().map(o -> o.getString("message")).toList());
		// The added node's pid is 2 because its parent is child.
		assertEquals(2, out.get(0).getJSONObject("content").getInt("pid"));
		assertEquals("Renamed", out.get(1).getJSONObject("content").getString("name"));
		assertEquals(3, out.get(2).getJSONObject("content").getInt("id"));
	}

	@Test
	void browserCommandsReachTheCallerForm() {
		// Each browser message must produce exactly one caller message, e.g. NodeClick becomes
		// orgchart_node_click with node 2.
		request(command("NodeClick", "{\"id\": 2}"));
		request(command("EditNode", "{\"id\": 2}"));
		request(command("DeleteNodeRequest", "{\"id\": 3}"));
		request(command("AddNodeRequest", "{\"newNodeParentId\": 2}"));
		request(command("AddAssistantNodeRequest", "{\"newNodeParentId\": 1}"));
		request(command("ChangeNodeParent", "{\"nodeId\": 3, \"newParent\": 2}"));

		assertEquals(6, caller.Received.size());
		assertTrue(caller.Received.get(0).startsWith("orgchart_node_click {") && caller.Received.get(0).contains("\"name\":\"N2\""));
		assertTrue(caller.Received.get(1).startsWith("orgchart_edit_node {") && caller.Received.get(1).contains("\"name\":\"N2\""));
		assertTrue(caller.Received.get(2).startsWith("orgchart_delete_node_request {") && caller.Received.get(2).contains("\"name\":\"N3\""));
		// Both add requests propose id 4; this caller form records the first but never adds it.
		JSONObject added = new JSONObject(caller.Received.get(3).substring("orgchart_add_node_request ".length()));
		assertEquals(4, added.getInt("id"));
		assertEquals(2, added.getInt("pid"));
		assertFalse(added.has("tags"));
		JSONObject assistantAdded = new JSONObject(caller.Received.get(4).substring("orgchart_add_assistant_node_request ".length()));
		assertEquals(4, assistantAdded.getInt("id"));
		assertEquals(1, assistantAdded.getInt("pid"));
		// Only the assistant variant carries the tags key.
		assertTrue(assistantAdded.has("tags"));
		assertTrue(caller.Received.get(5).startsWith("orgchart_change_node_parent {"));
		// ChangeNodeParent changes the node object itself, so both its pid and its PARENTNODE now
		// point to child.
		assertEquals(new IDVariant(2), assistant.getPID());
		assertSame(child, assistant.PARENTNODE);
	}

	@Test
	void changeNodeParentToItselfOrToAMissingNodeSendsNothing() {
		// A node moved under itself, under a missing node 9, or a missing node 9 moved at all:
		// none sends anything. Child keeps pid 1.
		request(command("ChangeNodeParent", "{\"nodeId\": 2, \"newParent\": 2}"));
		request(command("ChangeNodeParent", "{\"nodeId\": 2, \"newParent\": 9}"));
		request(command("ChangeNodeParent", "{\"nodeId\": 9, \"newParent\": 1}"));
		assertEquals(List.of(), caller.Received);
		assertEquals(new IDVariant(1), child.getPID());
	}

	@Test
	void emptyOrMisdirectedCommandsSendNothingAndMalformedOnesReachErrObj() {
		// A command with no content, empty content, content without a node id, and a form id 99
		// that names no chart. All must pass silently, with no message and no error.
		app.HandleRequest(Map.of("CMD", "ORGCHART_COM"));
		request("");
		request(command("NodeClick", "{}"));
		request(command("NodeClick", "{\"id\": 2}").replace("\"id\": " + chart.FormIdx, "\"id\": 99"));
		assertEquals(List.of(), caller.Received);
		assertEquals(List.of(), app.ErrObj.Errors);

		// Truncated JSON instead reaches ErrObj as a JSONException reported by
		// CommandsHandler.handleCommand.
		request("{\"id\": " + chart.FormIdx + ", \"message\"");
		assertEquals(1, app.ErrObj.Errors.size());
		assertTrue(app.ErrObj.Errors.get(0).startsWith("CommandsHandler.handleCommand: org.json.JSONException"));
	}

	@Test
	void theRegistryReloadsEveryOpenChartAndForgetsAClosedOne() {
		Orgchart second = new Orgchart(app);
		// A second chart opened with the same configuration and caller. The request after it
		// collects both configurations.
		OrgchartRequestsHandler.create(second, caller, config, app, imdb);
		request(null);

		// Reloading queues the configuration again for every registered chart, in registration
		// order.
		OrgchartInstancesSing.reloadInstances(app, imdb);
		List<JSONObject> out = request(null);
		assertEquals(List.of(chart.FormIdx, second.FormIdx), out.stream().map(o -> o.getInt("id")).toList());
		assertEquals(3, out.get(1).getJSONObject("content").getJSONArray("nodes").length());

		// Closing the second chart must remove only it from the registry.
		second.Close();
		assertNull(OrgchartInstancesSing.getContainer(new IDVariant(second.FormIdx), app, imdb));
		assertSame(chart, OrgchartInstancesSing.getContainer(new IDVariant(chart.FormIdx), app, imdb));
		OrgchartInstancesSing.reloadInstances(app, imdb);
		assertEquals(1, request(null).size());
	}

	@Test
	void aChartConfiguredTwiceIsRegisteredOnceSoClosingItForgetsIt() {
		// Orgchart.handleRequest registers only when getContainer does not already return this
		// chart. Configuring twice therefore leaves one entry, and closing empties it, so a later
		// NodeClick reaches no caller.
		OrgchartRequestsHandler.create(chart, caller, config, app, imdb);
		chart.Close();
		assertNull(OrgchartInstancesSing.getContainer(new IDVariant(chart.FormIdx), app, imdb));
		request(command("NodeClick", "{\"id\": 2}"));
		assertEquals(List.of(), caller.Received);
	}
}

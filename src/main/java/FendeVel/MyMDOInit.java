package FendeVel;

import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;
import com.progamma.doc.MDOInit;

import java.io.Serializable;

public class MyMDOInit extends MDOInit implements Serializable {

/**<p>Creates an instance of the named document class.</p><p>Definition:
public static IDDocument CreateDocument(String DOName)<br>
<br>Parameters:
<ul>
<li>DOName - name of the document class. </li>
@type String
</ul>
<br>Returns:
The instance, or null if the name is unknown. 
@type IDDocument<br>
<br>*/
public static IDDocument CreateDocument(String DOName) {
    return CreateDocument(DOName, null);
} //CreateDocument
public static IDDocument CreateDocument(String DOName, Object mainfrmCF) {

    if (DOName.equals("Node")) return(new Node());
    if (DOName.equals("OrgchartConfiguration")) return(new OrgchartConfiguration());
    if (DOName.equals("OrgchartController")) return(new OrgchartController());
    if (DOName.equals("OrchartInstances")) return(new OrchartInstances());
    if (DOName.equals("OrgchartInstancesSing")) return(new OrgchartInstancesSing());
    if (DOName.equals("OrgchartRequestsHandler")) return(new OrgchartRequestsHandler());

    return null;
} //CreateDocument

/**<p>Gets the meta data of the named document class.</p><p>Definition: public static DOMDObj GetMetaData(String DOName) throws Exception<br>
<br>Parameters:
<ul>
<li>DOName - name of the document class. </li>
@type String
</ul>
<br>Returns:
The meta data. 
@type DOMDObj<br>
<br>*/
public static DOMDObj GetMetaData(String DOName) throws Exception {
    
    if (DOName.equals("Node")) return(Node.GetDOMD_Node());
    if (DOName.equals("OrgchartConfiguration")) return(OrgchartConfiguration.GetDOMD_OrgchartConfiguration());
    if (DOName.equals("OrgchartController")) return(OrgchartController.GetDOMD_OrgchartController());
    if (DOName.equals("OrchartInstances")) return(OrchartInstances.GetDOMD_OrchartInstances());
    if (DOName.equals("OrgchartInstancesSing")) return(OrgchartInstancesSing.GetDOMD_OrgchartInstancesSing());
    if (DOName.equals("OrgchartRequestsHandler")) return(OrgchartRequestsHandler.GetDOMD_OrgchartRequestsHandler());
    
throw new Exception("ERR -100006: [" + DOName  + "] Class unknown");
} //GetMetaData
    
}

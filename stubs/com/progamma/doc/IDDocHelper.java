/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma.doc;

import java.io.Serializable;

/** The application's document helper; nothing of it is used here.*/
public class IDDocHelper implements Serializable {
}

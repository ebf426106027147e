/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. */
package com.progamma;

/** A database connection; this project opens none.*/
public class IDConnection {
}

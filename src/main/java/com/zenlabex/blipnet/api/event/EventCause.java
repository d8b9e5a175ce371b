package com.zenlabex.blipnet.api.event;

/**
 * Class defining all possible event causes
 */
public abstract class EventCause
{
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_INTERNAL_ERROR = 1;
	
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_RELAY_AGENT_TO_DHCP_CLIENT_SWITCH = 2;
	
	/**
	 * The BlipNode and BlipServer have become out of sync
	 */
	public static final int CAUSE_BLIPNODE_BLIPSERVER_PROTOCOL_ERROR = 3;
	
	/**
	 * No LAN Profile to assign the IP and/or DHCP parameters to terminals.
	 */
	public static final int CAUSE_DHCP_ERROR_LAP = 4;
	
	/**
	 * Unable to page the terminal.
	 */
	public static final int CAUSE_PAGE_TIMEOUT = 5;	
	
	/**
	 * BlipNode host stack timeout occurred.
	 */
	public static final int CAUSE_HOST_TIMEOUT = 6;
	
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_LOSS_OF_SIGNAL = 7;
	
	/**
	 * Connection ended by application request
	 */
	public static final int CAUSE_USER_ENDED_CONNECTION = 8;
	
	/**
	 * The terminal requested an unexpected connection 
	 * release. The terminal will be shown as disconnected.
	 */
	public static final int CAUSE_UNEXPECTED_TERMINAL_BEHAVIOR = 9;
	
	/**
	 * Terminal is missing an essential capability for operating 
	 * in the Piconet as a slave.
	 */
	public static final int CAUSE_INSUFFICIENT_TERMINAL_CAPABILITIES = 10;
	
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_SESSION_NOT_CREATED = 11;
	
	/**
	 * The system ended the connection to make room for other connections.
	 */
	public static final int CAUSE_SYSTEM_ENDED_CONNECTION = 12;
	
	/**
	 * BlipNode baseband error occurred.
	 */
	public static final int CAUSE_BASEBAND_ERROR = 13;
	
	/**
	 * Connection being established but the Link Key did not match,
	 * terminal will be unpaired.
	 */
	public static final int AUTHENTICATION_FAILED = 14;
	
	/**
	 * The maximum number of connections defined in the BlipNode
	 * configuration file has been reached.
	 */
	public static final int CAUSE_MAX_CONNECTIONS_REACHED = 15;
	
	/**
	 * Host stack error.
	 */
	public static final int CAUSE_HOST_STACK_ERROR = 16;
	
	/**
	 * Timeout occurred when waiting for the terminal to respond to poll.
	 */
	public static final int TERMINAL_RESPONSE_TIMEOUT = 17;
	
	/**
	 * Role change between master and slave is not allowed.
	 */
	public static final int ROLE_CHANGE_NOT_ALLOWED = 18;
	
	/**
	 * Pairing of a new terminal not allowed at this time.
	 */
	public static final int CAUSE_PAIRING_NOT_ALLOWED = 19;
	
	/**
	 * Terminal rejected incoming Bluetooth connection
	 */
	public static final int CAUSE_USER_REJECTED_SESSION = 20;
	
	/**
	 * Paging for this terminal was cancelled by the user.
	 */
	public static final int CAUSE_PAGING_CANCELLED = 21;
	
	//GOEP Negative Causes
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_GOEP_NEG_ENDED_BY_APP = 22;
	
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_GOEP_NEG_DM_RESPONSE = 23;
	
	/**
	 * A GOEP-specific loss of signal, separate from CAUSE_LOSS_OF_SIGNAL (7) and
	 * CAUSE_GOEP_POS_LOSS_OF_SIGNAL (37). A check for any loss of signal has to test all three
	 * values.
	 */
	public static final int CAUSE_GOEP_NEG_LOSS_OF_SIGNAL = 24;
	
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_GOEP_NEG_NO_SERVICE = 25;
	
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_GOEP_NEG_STILL_REGISTERED = 26;
	
	/**
	 * Negative GOEP cause. causeName gives it "Host Controller", with no GOEP or Neg prefix, so
	 * the text alone does not show which range it came from.
	 */
	public static final int CAUSE_GOEP_NEG_HOST_CONTROLLER = 27;
	
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_GOEP_NEG_RESULT_REMOTE = 28;
	
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_GOEP_NEG_SERVICE_NOT_AVAILABLE = 29;
	
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_GOEP_NEG_STILL_CONNECTED = 30;
	
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_GOEP_NEG_OBEX_RESPONSE = 31;
	
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_GOEP_NEG_OBEX_RESPONSE_TIMEOUT = 32;
	
	/**
	 * Negative GOEP cause. causeName gives it "MAX CID Exceeded".
	 */
	public static final int CAUSE_GOEP_NEG_MAX_CID_EXCEEDED = 33;
	
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_GOEP_NEG_ABORTED = 34;
	
	/**
	 * The terminal returned an undefined GOEP result code (was not 0 or 255 or other recognized value)
	 */
	public static final int CAUSE_GOEP_NEG_UNDEFINED_RESULT = 35;
	
	//GOEP Positive causes
	public static final int CAUSE_GOEP_POS_RESULT = 36;
	
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_GOEP_POS_LOSS_OF_SIGNAL = 37;
	
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_GOEP_POS_DISCONNECT_REMOTE = 38;
	
	/**
	 * GOEP session ended by BlipNode application.
	 */
	public static final int CAUSE_GOEP_POS_ENDED_BY_APP = 39;
	
	/**
	 * Unused/Reserved
	 */
	public static final int CAUSE_INTERNAL_SOFTWARE_UPDATE = 40;
	
	/**
	 * Communications to the terminal or the terminal itself is not allowed.
	 */
	public static final int CAUSE_SECURITY_BLOCK = 41;
	
	/**
	 * An entry in the BlipNode cache file may be corrupted.
	 */
	public static final int CAUSE_CACHE_FILE_ERROR = 42;
	
	/**
	 * Last value of the numbered block that starts at 1. The next constant jumps to 120, so 44 to
	 * 119 are unassigned and causeName gives them the "Unknown cause" text.
	 */
	public static final int CAUSE_KEY_MISSING = 43;
	
	/**
	 * Disconnected because the BlipNode is restarting
	 */
	public static final int CAUSE_RESTARTING = 120;
	
	/**
	 * Disconnected because the BlipNode is disconnected
	 */
	public static final int CAUSE_BLIPNODE_DISCONNECTED = 121;
	
	/**
	 * There's already a session between the BlipNode and terminal
	 */
	public static final int CAUSE_SESSION_ALREADY_CONNECTED = 122;
	
	/**
	 * Session between the BlipNode and terminal already being established
	 */
	public static final int CAUSE_SESSION_ALREADY_BEING_ESTABLISHED = 123;
	
	/**
	 * The terminal is already connected to a different BlipNode
	 */
	public static final int CAUSE_TERMINAL_CONNECTED_TO_OTHER_NODE = 124;
	
	/**
	 * The terminal is not connected to the BlipServer
	 */
	public static final int CAUSE_TERMINAL_NOT_CONNECTED_TO_SERVER = 125;
	
	/**
	 * The terminal is already connected to the BlipNode
	 */
	public static final int CAUSE_LINK_ALREADY_ESTABLISHED = 126;
	
	/**
	 * BlipServer initiated the disconnect
	 */
	public static final int CAUSE_SYSTEM_INITIATED = 127;
	
	/**
	 * BlipServer initiated a heartbeat but BlipNode did not reply in a timely manner.
	 */
	public static final int CAUSE_HEARTBEAT_TIMEOUT = 128;
	
	/**
	 * All BlipNode licenses are in use
	 */
	public static final int CAUSE_NO_MORE_BLIPNODE_LICENSES_AVAILABLE = 129;
	
	/**
	 * The data file was not found on the server.
	 */
	public static final int CAUSE_FILE_NOT_FOUND_ON_SERVER = 130;

	/**
	 * The business card was not found on the server
	 */
	public static final int CAUSE_BUSINESS_CARD_NOT_FOUND = 131;
	
	/**
	 * Outstanding request not yet completed
	 */
	public static final int CAUSE_OUTSTANDING_REQUEST = 132;

	/**
	 * Unable to create the session
	 */
	public static final int CAUSE_SESSION_CREATE_FAILED = 133;

	/**
	 * Remote server rejected the request
	 */
	public static final int CAUSE_REMOTE_SERVER_REJECTED = 134;

	/**
	 * Application aborted request
	 */
	public static final int CAUSE_APPLICATION_ABORTED = 135;

	/**
	 * Service not available
	 */
	public static final int CAUSE_BLIPNODE_SERVICE_NOT_AVAILABLE = 136;

	/**
	 * Terminal initiated
	 */
	public static final int CAUSE_TERMINAL_INITIATED = 137;
	
	/**
	 * Terminal is not allowed on the BlipServer
	 */
	public static final int CAUSE_TERMINAL_NOT_ALLOWED_ON_SERVER = 138;
	
	/**
	 * BlipNode is in FTP server mode
	 */
	public static final int CAUSE_BLIPNODE_IN_FTP_SERVER_MODE = 139;
	
	/**
	 * BlipNode was forced to disconnect the terminal due to an active application alarm.
	 */
	public static final int CAUSE_BLIPNODE_ACTIVE_APPLICATION_ALARM = 140;
	
	/**
	 * BlipNode was forced to disconnect the terminal due to a passive application alarm.
	 */
	public static final int CAUSE_BLIPNODE_PASSIVE_APPLICATION_ALARM = 141;
	
	/**
	 * This session is already being used.
	 */
	public static final int CAUSE_SESSION_IN_USE = 142;
	
	/**
	 * Parent Node Rebooted
	 */
	public static final int CAUSE_PARENT_NODE_REBOOTED = 143;
	
	/**
	 * Paging Expired
	 */
	public static final int CAUSE_PAGING_EXPIRED = 144;

	/**
	 * Returns a string name of the given cause
	 * @param aCause The cause to resolve to a name for.
	 */
	public static String causeName(int aCause)
	{
		// Each constant declared above has its own case here. A new constant also needs a case, or
		// causeName falls through to the default text. Two constants with the same value cannot
		// both be listed here, because duplicate case labels do not compile.
		switch(aCause)
		{
			// The cases are not in numeric order. The order does not matter, because the switch
			// matches on the exact value.
			case CAUSE_BASEBAND_ERROR:
				return "Baseband Error";
			case CAUSE_BLIPNODE_BLIPSERVER_PROTOCOL_ERROR:
				return "BlipNode-BlipServer protocol error";
			case CAUSE_DHCP_ERROR_LAP:
				return "DHCP error (LAN Profile)";
			case CAUSE_HOST_STACK_ERROR:
				return "Host Stack error";
			case CAUSE_HOST_TIMEOUT:
				return "Host Timeout";
			case CAUSE_INSUFFICIENT_TERMINAL_CAPABILITIES:
				return "Insufficient terminal capabilities";
			// Causes documented as unused or reserved still get a name here, so if one arrives it
			// reads as text instead of the fallback.
			case CAUSE_INTERNAL_ERROR:
				return "Fatal internal error (rebooting)";
			case CAUSE_LOSS_OF_SIGNAL:
				return "Loss of signal";
			case CAUSE_MAX_CONNECTIONS_REACHED:
				return "Max connections reached";
			case CAUSE_PAGE_TIMEOUT:
				return "Page Timeout";
			case CAUSE_RELAY_AGENT_TO_DHCP_CLIENT_SWITCH:
				return "Relay Agent/DHCP Client switch (rebooting)";
			case CAUSE_SESSION_NOT_CREATED:
				return "Session not created";
			case TERMINAL_RESPONSE_TIMEOUT:
				return "Terminal Response Timeout";
			case CAUSE_UNEXPECTED_TERMINAL_BEHAVIOR:
				return "Unexpected terminal behaviour";
			case CAUSE_USER_ENDED_CONNECTION:
				return "User ended connection";
			case CAUSE_SYSTEM_ENDED_CONNECTION:
				return "System ended connection";
			case AUTHENTICATION_FAILED:
				return "Authentication failed";
			case ROLE_CHANGE_NOT_ALLOWED:
				return "Role Change Not Allowed";
			case CAUSE_PAIRING_NOT_ALLOWED:
				return "Pairing Not Allowed";
			case CAUSE_USER_REJECTED_SESSION:
				return "User rejected session";
			case CAUSE_PAGING_CANCELLED:
				return "Paging cancelled";
			case CAUSE_RESTARTING:
				return "BlipNode restarting";
			case CAUSE_BLIPNODE_DISCONNECTED:
				return "BlipNode disconnected";
			case CAUSE_SESSION_ALREADY_CONNECTED:
				return "Session already connected";
			case CAUSE_SESSION_ALREADY_BEING_ESTABLISHED:
				return "Session already being established";
			case CAUSE_TERMINAL_CONNECTED_TO_OTHER_NODE:
				return "Terminal is connected to another BlipNode";
			case CAUSE_TERMINAL_NOT_CONNECTED_TO_SERVER:
				return "Terminal is not connected to the server";
			case CAUSE_LINK_ALREADY_ESTABLISHED:
				return "Link is already established";
			case CAUSE_SYSTEM_INITIATED:
				return "System initiated";
			case CAUSE_HEARTBEAT_TIMEOUT:
				return "Heartbeat not confirmed";
			case CAUSE_NO_MORE_BLIPNODE_LICENSES_AVAILABLE:
				return "No more BlipNode licenses available";
			case CAUSE_FILE_NOT_FOUND_ON_SERVER:
				return "File not found on server";
			case CAUSE_BUSINESS_CARD_NOT_FOUND:
				return "Business card not found";
			case CAUSE_OUTSTANDING_REQUEST:
				return "Outstanding request not yet completed";
			case CAUSE_SESSION_CREATE_FAILED:
				return "Session creation failed";
			case CAUSE_REMOTE_SERVER_REJECTED:
				return "Remote server rejected request";
			case CAUSE_APPLICATION_ABORTED:
				return "Application aborted request";
			case CAUSE_BLIPNODE_SERVICE_NOT_AVAILABLE:
				return "Service not available on BlipNode";
			case CAUSE_TERMINAL_INITIATED:
				return "Terminal initiated";
			case CAUSE_TERMINAL_NOT_ALLOWED_ON_SERVER:
				return "Terminal not allowed on BlipServer";
			case CAUSE_BLIPNODE_IN_FTP_SERVER_MODE:
				return "BlipNode is in FTP server mode";
			case CAUSE_BLIPNODE_ACTIVE_APPLICATION_ALARM:
				return "BlipNode active application alarm";
			case CAUSE_BLIPNODE_PASSIVE_APPLICATION_ALARM:
				return "BlipNode passive application alarm";
			case CAUSE_SESSION_IN_USE:
				return "Session in use";
			case CAUSE_PARENT_NODE_REBOOTED:
				return "Parent Node Rebooted";
			case CAUSE_PAGING_EXPIRED:
				return "Paging Expired";
			// The GOEP negative causes are 22 to 35 and the positive ones are 36 to 39. Several
			// names here match names for other values, for example "Service not available" (29)
			// and "Service not available on BlipNode" (136). Compare the int, not the returned
			// string, to tell causes apart.
			case CAUSE_GOEP_NEG_ENDED_BY_APP:
				return "Neg ended by application:";
			case CAUSE_GOEP_NEG_DM_RESPONSE:
				return "DM response";
			case CAUSE_GOEP_NEG_LOSS_OF_SIGNAL:
				return "Neg Loss of signal";
			case CAUSE_GOEP_NEG_NO_SERVICE:
				return "No Service";
			case CAUSE_GOEP_NEG_STILL_REGISTERED:
				return "Still Registered";
			case CAUSE_GOEP_NEG_HOST_CONTROLLER:
				return "Host Controller";
			case CAUSE_GOEP_NEG_RESULT_REMOTE:
				return "Neg Result Remote";
			case CAUSE_GOEP_NEG_SERVICE_NOT_AVAILABLE:
				return "Service not available";
			case CAUSE_GOEP_NEG_STILL_CONNECTED:
				return "Still Connected";
			case CAUSE_GOEP_NEG_OBEX_RESPONSE:
				return "Neg Obex Response";
			case CAUSE_GOEP_NEG_OBEX_RESPONSE_TIMEOUT:
				return "Obex Response timeout";
			case CAUSE_GOEP_NEG_MAX_CID_EXCEEDED:
				return "MAX CID Exceeded";
			case CAUSE_GOEP_NEG_ABORTED:
				return "Aborted";
			case CAUSE_GOEP_NEG_UNDEFINED_RESULT:
				return "Undefined result";
			case CAUSE_GOEP_POS_RESULT:
				return "POS Result";
			case CAUSE_GOEP_POS_LOSS_OF_SIGNAL:
				return "Pos Loss of Signal";
			case CAUSE_GOEP_POS_DISCONNECT_REMOTE:
				return "Disconnect Remote";
			case CAUSE_GOEP_POS_ENDED_BY_APP:
				return "Pos ended by application";
			case CAUSE_INTERNAL_SOFTWARE_UPDATE:
				return "Internal Software Update";
			case CAUSE_SECURITY_BLOCK:
				return "Security Block";
			case CAUSE_CACHE_FILE_ERROR:
				return "Cache File Error";
			case CAUSE_KEY_MISSING:
				return "Key Missing";
			// Any value without a case, including 0, negatives and 44 to 119, gets a generated
			// name. For example, 50 gives "Unknown cause (50)". The method never returns null.
			default:
				return "Unknown cause (" + aCause + ")";
		}
	}
}

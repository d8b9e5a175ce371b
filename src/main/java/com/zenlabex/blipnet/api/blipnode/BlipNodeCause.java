package com.zenlabex.blipnet.api.blipnode;

/**
 * BlipNode event cause.
 * <p>
 * Terminal events contain information. For some events a cause is included too.
 * </p>
 * <p>
 * Event causes vary in type, while all of them are defined in this interface a subset of them are only applicable for certain
 * types of events.
 * </p>
 *
 * @see 	com.zenlabex.blipnet.api.blipnode.BlipHostEvent
 * @see 	com.zenlabex.blipnet.api.bluetooth.InquiryEvent
 * @see 		com.zenlabex.blipnet.api.bluetooth.InquiryEvent#getCause
 */

@SuppressWarnings("UnusedDeclaration")
public interface BlipNodeCause {

	/**
	 * A fatal internal error occurred (the BlipNode reboots).
	 * 
	 */
	int CAUSE_INTERNAL_ERROR = 0x00000001;
	
	/**
	 * The BlipNode switched between relay agent and DHCP client (the BlipNode reboots).
	 */
	int CAUSE_RELAY_AGENT_TO_DHCP_CLIENT_SWITCH = 0x00000002;
	
	/**
	 * A protocol error occurred.
	 */
	int CAUSE_BLIPNODE_BLIPSERVER_PROTOCOL_ERROR = 0x00000003;
	
	/**
	 * A DHCP error occurred.
	 */
	int CAUSE_DHCP_ERROR_LAP = 0x00000004;
	
	/**
	 * The BlipNode was unable to create a connection to the peer device.
	 */
	int CAUSE_PAGE_TIMEOUT = 0x00000005;
	
	/**
	 * The BlipNode became unreachable.
	 */
	int CAUSE_HOST_TIMEOUT = 0x00000006;
	
	/**
	 * The HCI link became unreachable.
	 */
	int CAUSE_LOSS_OF_SIGNAL = 0x00000007;
	
	/**
	 * A user ended the connection.
	 */
	int CAUSE_USER_ENDED_CONNECTION = 0x00000008;

	/**
	 * The terminal did not behave properly.
	 */
	int CAUSE_UNEXPECTED_TERMINAL_BEHAVIOR = 0x00000009;
	
	/**
	 * The terminal does not have the capabilities required for the requested service.
	 */
	int CAUSE_INSUFFICIENT_TERMINAL_CAPABILITIES = 0x0000000A;
	
	/**
	 * An error occurred causing a session not to be created.
	 */
	int CAUSE_SESSION_NOT_CREATED = 0x0000000B;
	
	/**
	 * The system ended the connection.
	 */
	int CAUSE_SYSTEM_ENDED_CONNECTION = 0x0000000C;
	
	/**
	 * The maximum number of connections to the BlipNode was reached.
	 */
	int CAUSE_MAX_CONNECTIONS_REACHED = 0x0000000F;

	/**
	 * The BlipNode is restarting.
	 */
	int CAUSE_RESTARTING = 0x00000019;

	/**
	 * Cause name array.
	 */
	String[] CAUSE_NAMES = {
		"Unknown",
		"Fatal internal error (rebooting)", 
		"Relay Agent/DHCP Client switch (rebooting)", 
		"BlipNode-BlipServer protocol error",
		"DHCP error (LAN Profile)", 
		"Page Timeout",
		"Host Timeout",
		"Loss of signal",
		"User ended connection",
		"Unexpected terminal behaviour",
		"Insufficient terminal capabilities",
		"Session not created",
		"System ended connection",
		"Unused",
		"Unused",
		"Max connections reached",
		"", "", "", "", "", "", "", "", "",
		"BlipNode restarting"
	};
}

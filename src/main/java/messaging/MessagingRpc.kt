package messaging

/** Holds the messaging RPC client. */
public class MessagingRpc(public val rpc: Any)

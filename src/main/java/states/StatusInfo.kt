package states

/** The server's status the home cards show: model.ServiceStatus under the name HomeRefreshTask reads it by. */
typealias StatusInfo = model.ServiceStatus

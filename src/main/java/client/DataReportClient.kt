package client

/**
 * What the VIP sheet needs of the screen that opened it (written for the build): the sheet itself,
 * the member screen that creates the order, and whether the sheet opened by itself.
 */
class DataReportClient(val bottomSheet: Any, val preActivity: Any, val autoOpen: Boolean)

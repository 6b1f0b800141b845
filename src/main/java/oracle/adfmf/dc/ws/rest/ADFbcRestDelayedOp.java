/*
 * Common base through which callers fetch an operation that is built later.
 */
package oracle.adfmf.dc.ws.rest;

abstract class ADFbcRestDelayedOp {
    abstract ADFbcRestWebServiceOperation getOp();
}

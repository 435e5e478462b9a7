// Stand-in for Alibaba NUI's KwsResult (com.alibaba.idst.nui): a wake-word result (the stand-in never sends one).
package com.alibaba.idst.nui;

public class KwsResult {
    public String kws;
}

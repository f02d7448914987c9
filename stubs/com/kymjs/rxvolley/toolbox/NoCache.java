// Stand-in for rxvolley's NoCache (com.kymjs.rxvolley, not served by any registry): the cache
// that keeps nothing; every request goes to the server.
package com.kymjs.rxvolley.toolbox;

public class NoCache {
}

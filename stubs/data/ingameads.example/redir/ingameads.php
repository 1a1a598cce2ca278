<!-- Stand-in for the promotions page that IGPFreemiumActivity opens
     (http://ingameads.example/redir/ingameads.php?from=GTHY&op=ANMP&lg=<LANG>&ver=1.0.0).
     It shows the links that FreemiumWebViewClient handles. -->
<html>
<head><title>More games</title></head>
<body>
<p><a href="http://ingameads.example/igp/gameinformations.php?game=SAMPLE">Sample Game</a></p>
<p><a href="http://ingameads.example/redir/?from=GTHY&op=ANMP&t=bundle&ctg=PLAY&game=SAMPLE">Play</a></p>
<p><a href="play:com.example.samplegame">Launch</a></p>
<p><a href="market://details?id=com.example.samplegame">Get it</a></p>
<p><a href="vnd.youtube:SAMPLEVIDEO">Trailer</a></p>
<p><a href="http://ingameads.example/igp/linkback">Back to the game</a></p>
</body>
</html>

<!-- Stand-in for a game's get-it page on the promotions site (IGPFreemiumActivity.K_GETIT_PAGE). -->
<html>
<head><title>Get Sample Game</title></head>
<body>
<p><a href="http://ingameads.example/redir/?from=GTHY&op=ANMP&t=bundle&ctg=PLAY&game=SAMPLE">Play</a></p>
<p><a href="market://details?id=com.example.samplegame">Market</a></p>
</body>
</html>
